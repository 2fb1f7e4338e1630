/*
 * Builds a RedeemVoucherPresenter from its five dependencies, passed in the constructor's order.
 * The constructor is protected, so a same-package class like this one can call it.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.dropshipvoucher.main;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.LockDateInteractor;

import javax.inject.Provider;

import pin.PinRepository;
import pin.RedeemPinTracker;

public final class RedeemVoucherPresenter_Factory {

  public static RedeemVoucherPresenter newInstance(DropshipVoucherView dropshipVoucherView,
      LockDateInteractor lockDateInteractor,
      RedeemVoucherView confirmationView, PinRepository pinRepository, RedeemPinTracker redeemPinTracker) {
    return new RedeemVoucherPresenter(dropshipVoucherView, lockDateInteractor, confirmationView,
        pinRepository, redeemPinTracker);
  }
}
