package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.checkout.requestemail;

/**
 * The cast in CheckoutRequestEmailBaseActivity.injectOnce requires the object returned by generatedComponent() to
 * implement this.
 */
public interface CheckoutRequestEmailInjector {

  void injectActivity(CheckoutRequestEmailActivity activity);
}
