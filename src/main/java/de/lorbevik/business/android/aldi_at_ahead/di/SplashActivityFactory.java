/*
 * Produces SplashActivity by downcasting the Activity from activityProvider through
 * asSplashActivity on the held ActivityModule; a null result is rejected.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import android.app.Activity;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.splash.SplashActivity;

import javax.inject.Provider;

public final class SplashActivityFactory implements Provider<SplashActivity> {
  private final ActivityModule module;

  private final Provider<Activity> activityProvider;

  public SplashActivityFactory(ActivityModule module, Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public SplashActivity get() {
    // The Activity is fetched at each call, so the factory never keeps a reference to a screen
    // between calls.
    return providesSplashActivity(module, activityProvider.get());
  }

  public static SplashActivity providesSplashActivity(ActivityModule instance, Activity activity) {
    return Preconditions.checkNotNullFromProvides(instance.asSplashActivity(activity));
  }
}
