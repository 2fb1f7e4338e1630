package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.dropshipvoucher.main;

/**
 * Injects the members of a RedeemVoucherActivity. HiltBaseActivity.inject casts the object returned
 * by generatedComponent() to this type, so the activity component must implement it.
 */
public interface RedeemVoucherActivityInjector {
  void injectRedeemVoucherActivity(RedeemVoucherActivity redeemVoucherActivity);
}
