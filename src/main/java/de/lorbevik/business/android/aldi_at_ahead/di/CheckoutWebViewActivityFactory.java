/*
 * Provides CheckoutWebViewActivity by downcasting the Activity from activityProvider through the
 * held ActivityModule's asCheckoutWebViewActivity; a null result is rejected with an exception.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import android.app.Activity;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.checkout.CheckoutWebViewActivity;

import javax.inject.Provider;

public final class CheckoutWebViewActivityFactory implements Provider<CheckoutWebViewActivity> {
  private final ActivityModule module;

  private final Provider<Activity> activityProvider;

  public CheckoutWebViewActivityFactory(ActivityModule module,
      Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public CheckoutWebViewActivity get() {
    return providesCheckoutWebViewActivity(module, activityProvider.get());
  }

  /**
   * Both inputs must be non-null: a null module fails on the method call, and a null Activity
   * comes back null and fails the check.
   */
  public static CheckoutWebViewActivity providesCheckoutWebViewActivity(ActivityModule instance,
      Activity activity) {
    return Preconditions.checkNotNullFromProvides(instance.asCheckoutWebViewActivity(activity));
  }
}
