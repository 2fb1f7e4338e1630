/*
 * Supplies a RegistrationActivity by passing the Activity from activityProvider to
 * ActivityModule.asRegistrationActivity.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import android.app.Activity;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.RegistrationActivity;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegistrationActivityFactory implements Provider {
  private final ActivityModule module;

  /**
   * Asked for an Activity on every get(); this factory keeps none.
   */
  private final Provider<Activity> activityProvider;

  public RegistrationActivityFactory(ActivityModule module, Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public RegistrationActivity get() {
    // One Activity lookup per call, and no result is cached.
    return provideRegistrationActivity(module, activityProvider.get());
  }

  public static RegistrationActivity provideRegistrationActivity(ActivityModule instance,
      Activity activity) {
    // checkNotNullFromProvides throws NullPointerException if asRegistrationActivity returns null.
    return Preconditions.checkNotNullFromProvides(instance.asRegistrationActivity(activity));
  }
}
