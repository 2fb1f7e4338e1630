/*
 * Supplies a RedeemVoucherActivity by passing the current Activity to
 * ActivityModule.asRedeemVoucherActivity.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import android.app.Activity;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.dropshipvoucher.main.RedeemVoucherActivity;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RedeemVoucherActivityFactory implements Provider {
  /**
   * Set once in the constructor and shared by every get().
   */
  private final ActivityModule module;

  private final Provider<Activity> activityProvider;

  public RedeemVoucherActivityFactory(ActivityModule module,
      Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public RedeemVoucherActivity get() {
    // Resolves one Activity per call; any reuse of a result depends on how activityProvider is
    // scoped.
    return provideRedeemVoucherActivity(module, activityProvider.get());
  }

  public static RedeemVoucherActivity provideRedeemVoucherActivity(ActivityModule instance,
      Activity activity) {
    // A null from asRedeemVoucherActivity makes checkNotNullFromProvides throw
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.asRedeemVoucherActivity(activity));
  }
}
