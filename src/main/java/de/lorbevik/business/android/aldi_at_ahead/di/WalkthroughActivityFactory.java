/*
 * Supplies WalkthroughActivity by handing the Activity from activityProvider to
 * asWalkthroughActivity on the held ActivityModule, which downcasts it; null throws.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import android.app.Activity;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.walkthrough.WalkthroughActivity;

import javax.inject.Provider;

public final class WalkthroughActivityFactory implements Provider<WalkthroughActivity> {
  private final ActivityModule module;

  private final Provider<Activity> activityProvider;

  /**
   * Stores its inputs only; no cast or check happens until get() or the static method is called.
   */
  public WalkthroughActivityFactory(ActivityModule module, Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public WalkthroughActivity get() {
    return providesWalkthroughActivity(module, activityProvider.get());
  }

  public static WalkthroughActivity providesWalkthroughActivity(ActivityModule instance,
      Activity activity) {
    return Preconditions.checkNotNullFromProvides(instance.asWalkthroughActivity(activity));
  }
}
