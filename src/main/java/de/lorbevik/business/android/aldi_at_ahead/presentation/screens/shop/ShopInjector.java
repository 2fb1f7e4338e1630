/*
 * Component contract that injects dependencies into a ShopFragment; ShopBaseBindingFragment casts
 * its component to this.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop;

public interface ShopInjector {

  void injectInto(ShopFragment shopFragment);
}
