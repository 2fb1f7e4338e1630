/*
 * Turns the Activity from activityProvider into a YoutubeVideoActivity via asYoutubeVideoActivity
 * on the held ActivityModule, and throws if that returns null.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import android.app.Activity;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo.YoutubeVideoActivity;

import javax.inject.Provider;

public final class YoutubeVideoActivityFactory implements Provider<YoutubeVideoActivity> {
  private final ActivityModule module;

  private final Provider<Activity> activityProvider;

  public YoutubeVideoActivityFactory(ActivityModule module,
      Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public YoutubeVideoActivity get() {
    // A ProductVideoActivity bound here would fail the cast unless it extends
    // YoutubeVideoActivity, since each video screen has its own provider.
    return providesYoutubeVideoActivity(module, activityProvider.get());
  }

  public static YoutubeVideoActivity providesYoutubeVideoActivity(ActivityModule instance,
      Activity activity) {
    return Preconditions.checkNotNullFromProvides(instance.asYoutubeVideoActivity(activity));
  }
}
