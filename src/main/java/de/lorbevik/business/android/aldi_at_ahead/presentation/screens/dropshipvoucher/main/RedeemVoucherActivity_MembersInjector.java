/*
 * Sets the activity's presenter field directly; the field is package-private, so this class must
 * share the activity's package.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.dropshipvoucher.main;

import dagger.MembersInjector;

public final class RedeemVoucherActivity_MembersInjector {

  public static void injectPresenter(RedeemVoucherActivity instance, RedeemVoucherPresenter presenter) {
    instance.presenter = presenter;
  }
}
