/*
 * Component contract that fills in a CheckoutWebViewActivity's injected fields.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.checkout;

public interface CheckoutActivityInjector {
  void injectMembers(CheckoutWebViewActivity checkoutWebViewActivity);
}
