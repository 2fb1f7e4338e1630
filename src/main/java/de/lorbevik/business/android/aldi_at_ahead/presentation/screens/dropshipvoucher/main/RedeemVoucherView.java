/*
 * Tracking callbacks the presenter calls for the landing page, redeem errors and the confirmed
 * price.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.dropshipvoucher.main;

public interface RedeemVoucherView {

  void trackLandingPage(String deviceId, Boolean pinLockStatus);

  void logError(String code);

  void showPinValue(String pinValue);
}
