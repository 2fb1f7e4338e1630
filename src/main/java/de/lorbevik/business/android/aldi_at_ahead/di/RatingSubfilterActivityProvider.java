/*
 * Produces a RatingSubfilterActivity from whatever Activity asActivityProvider yields, through
 * ActivityModule.asRatingSubfilterActivity. The static method can be called directly with a module
 * and activity. get() uses it with fresh input each time.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import android.app.Activity;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.rating.RatingSubfilterActivity;

import javax.inject.Provider;

public final class RatingSubfilterActivityProvider implements Provider {
  private final ActivityModule module;

  private final Provider<Activity> asActivityProvider;

  public RatingSubfilterActivityProvider(ActivityModule module,
      Provider<Activity> asActivityProvider) {
    this.module = module;
    this.asActivityProvider = asActivityProvider;
  }

  @Override
  public RatingSubfilterActivity get() {
    return provideRatingSubfilterActivity(module, asActivityProvider.get());
  }

  /**
   * Proxies {@link ActivityModule#asRatingSubfilterActivity(Activity)} and rejects a null result.
   */
  public static RatingSubfilterActivity provideRatingSubfilterActivity(ActivityModule module,
      Activity activity) {
    // If asRatingSubfilterActivity returns null, Dagger's check throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.asRatingSubfilterActivity(activity));
  }
}
