/*
 * Provides SocialLoginActivity by giving the Activity from activityProvider to
 * asSocialLoginActivity on the held ActivityModule, which downcasts it; a null result throws.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import android.app.Activity;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.social_login.SocialLoginActivity;

import javax.inject.Provider;

public final class SocialLoginActivityFactory implements Provider<SocialLoginActivity> {
  private final ActivityModule module;

  private final Provider<Activity> activityProvider;

  /**
   * Only keeps its inputs; the Activity is resolved and cast on each get(), never at construction.
   */
  public SocialLoginActivityFactory(ActivityModule module,
      Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public SocialLoginActivity get() {
    return providesSocialLoginActivity(module, activityProvider.get());
  }

  public static SocialLoginActivity providesSocialLoginActivity(ActivityModule instance,
      Activity activity) {
    return Preconditions.checkNotNullFromProvides(instance.asSocialLoginActivity(activity));
  }
}
