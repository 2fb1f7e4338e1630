/*
 * Yields a ThreeSixtyImageActivity by passing the Activity from activityProvider to
 * asThreeSixtyImageActivity on the held ActivityModule, with checkNotNullFromProvides rejecting
 * null.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import android.app.Activity;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.threesixtyimage.ThreeSixtyImageActivity;

import javax.inject.Provider;

public final class ThreeSixtyImageActivityFactory implements Provider<ThreeSixtyImageActivity> {
  private final ActivityModule module;

  private final Provider<Activity> activityProvider;

  public ThreeSixtyImageActivityFactory(ActivityModule module,
      Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ThreeSixtyImageActivity get() {
    return providesThreeSixtyImageActivity(module, activityProvider.get());
  }

  /**
   * An Activity of any other screen type fails the cast inside the module call with a
   * ClassCastException before the null check runs.
   */
  public static ThreeSixtyImageActivity providesThreeSixtyImageActivity(ActivityModule instance,
      Activity activity) {
    return Preconditions.checkNotNullFromProvides(instance.asThreeSixtyImageActivity(activity));
  }
}
