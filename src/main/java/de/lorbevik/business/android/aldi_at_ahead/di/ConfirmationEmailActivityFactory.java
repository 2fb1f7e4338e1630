/*
 * Supplies ConfirmationEmailActivity: get() pulls the Activity from activityProvider and hands it,
 * with the ActivityModule, to asConfirmationEmailActivity, and a null result throws.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import android.app.Activity;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.confirmationemail.ConfirmationEmailActivity;

import javax.inject.Provider;

public final class ConfirmationEmailActivityFactory implements Provider<ConfirmationEmailActivity> {
  private final ActivityModule module;

  private final Provider<Activity> activityProvider;

  /**
   * Only stores the two inputs; no Activity is resolved and no cast happens until get() runs.
   */
  public ConfirmationEmailActivityFactory(ActivityModule module,
      Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ConfirmationEmailActivity get() {
    return providesConfirmationEmailActivity(module, activityProvider.get());
  }

  public static ConfirmationEmailActivity providesConfirmationEmailActivity(ActivityModule instance,
      Activity activity) {
    return Preconditions.checkNotNullFromProvides(instance.asConfirmationEmailActivity(activity));
  }
}
