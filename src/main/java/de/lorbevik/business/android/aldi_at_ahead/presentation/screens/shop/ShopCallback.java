/*
 * Lets a listener learn of completion through one no-argument method.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop;

public interface ShopCallback {
  void onCompleted();
}
