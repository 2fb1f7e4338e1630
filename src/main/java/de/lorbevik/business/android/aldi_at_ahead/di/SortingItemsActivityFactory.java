/*
 * Supplies SortingItemsActivity: get() reads the Activity from activityProvider and passes it,
 * with the held ActivityModule, to asSortingItemsActivity, turning null into an exception.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import android.app.Activity;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.sorting.SortingItemsActivity;

import javax.inject.Provider;

public final class SortingItemsActivityFactory implements Provider<SortingItemsActivity> {
  private final ActivityModule module;

  private final Provider<Activity> activityProvider;

  public SortingItemsActivityFactory(ActivityModule module,
      Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public SortingItemsActivity get() {
    return providesSortingItemsActivity(module, activityProvider.get());
  }

  /**
   * The static form reaches the same cast and check for callers that already hold a module and an
   * Activity.
   */
  public static SortingItemsActivity providesSortingItemsActivity(ActivityModule instance,
      Activity activity) {
    return Preconditions.checkNotNullFromProvides(instance.asSortingItemsActivity(activity));
  }
}
