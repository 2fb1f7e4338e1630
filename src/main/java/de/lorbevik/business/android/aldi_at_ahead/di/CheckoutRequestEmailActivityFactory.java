/*
 * Turns the Activity from activityProvider into a CheckoutRequestEmailActivity by calling
 * asCheckoutRequestEmailActivity on the held ActivityModule, and throws when that yields null.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import android.app.Activity;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.checkout.requestemail.CheckoutRequestEmailActivity;

import javax.inject.Provider;

public final class CheckoutRequestEmailActivityFactory implements Provider<CheckoutRequestEmailActivity> {
  private final ActivityModule module;

  private final Provider<Activity> activityProvider;

  public CheckoutRequestEmailActivityFactory(ActivityModule module,
      Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public CheckoutRequestEmailActivity get() {
    // The Activity is fetched on every get() rather than stored at construction, so the factory
    // follows whatever activityProvider returns at that moment.
    return providesCheckoutRequestEmailActivity(module, activityProvider.get());
  }

  public static CheckoutRequestEmailActivity providesCheckoutRequestEmailActivity(
      ActivityModule instance, Activity activity) {
    return Preconditions.checkNotNullFromProvides(instance.asCheckoutRequestEmailActivity(activity));
  }
}
