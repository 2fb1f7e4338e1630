/*
 * Gives Dagger a MainActivity derived from the Activity that asActivityProvider supplies, through
 * ActivityModule.asMainActivity. get() reads the activity afresh on every call and never caches
 * the result.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import android.app.Activity;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;

import javax.inject.Provider;

public final class MainActivityProvider implements Provider {
  private final ActivityModule module;

  private final Provider<Activity> asActivityProvider;

  public MainActivityProvider(ActivityModule module, Provider<Activity> asActivityProvider) {
    this.module = module;
    this.asActivityProvider = asActivityProvider;
  }

  @Override
  public MainActivity get() {
    return provideMainActivity(module, asActivityProvider.get());
  }

  /**
   * Proxies {@link ActivityModule#asMainActivity(Activity)} and rejects a null result.
   */
  public static MainActivity provideMainActivity(ActivityModule module, Activity activity) {
    // Dagger's check turns a null from asMainActivity into a NullPointerException instead of
    // returning it.
    return Preconditions.checkNotNullFromProvides(module.asMainActivity(activity));
  }
}
