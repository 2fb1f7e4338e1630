/*
 * Supplies a RatingsActivity by passing the Activity from activityProvider to
 * ActivityModule.asRatingsActivity.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import android.app.Activity;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating.RatingsActivity;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RatingsActivityFactory implements Provider {
  private final ActivityModule module;

  /**
   * Queried on every get(); the factory stores no Activity.
   */
  private final Provider<Activity> activityProvider;

  public RatingsActivityFactory(ActivityModule module, Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public RatingsActivity get() {
    // One Activity lookup per call, and nothing is cached between calls.
    return provideRatingsActivity(module, activityProvider.get());
  }

  public static RatingsActivity provideRatingsActivity(ActivityModule instance,
      Activity activity) {
    // checkNotNullFromProvides throws NullPointerException if asRatingsActivity returns null.
    return Preconditions.checkNotNullFromProvides(instance.asRatingsActivity(activity));
  }
}
