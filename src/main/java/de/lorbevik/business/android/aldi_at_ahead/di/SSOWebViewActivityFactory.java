/*
 * Supplies an SSOWebViewActivity by passing the Activity from activityProvider to
 * ActivityModule.asSsoWebViewActivity.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import android.app.Activity;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.mydetails.SSOWebViewActivity;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SSOWebViewActivityFactory implements Provider {
  private final ActivityModule module;

  /**
   * Asked for an Activity on each get(); the factory keeps none itself.
   */
  private final Provider<Activity> activityProvider;

  public SSOWebViewActivityFactory(ActivityModule module, Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public SSOWebViewActivity get() {
    // One lookup per call, so there is no caching at this level.
    return provideSSOWebViewActivity(module, activityProvider.get());
  }

  public static SSOWebViewActivity provideSSOWebViewActivity(ActivityModule instance,
      Activity activity) {
    // checkNotNullFromProvides throws NullPointerException if asSsoWebViewActivity returns null.
    return Preconditions.checkNotNullFromProvides(instance.asSsoWebViewActivity(activity));
  }
}
