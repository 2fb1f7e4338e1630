/*
 * Sets the activity's splashPresenter field from the given presenter during member injection.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.splash;

import dagger.MembersInjector;

public final class SplashActivityMembersInjector {

  public static void injectUtils(SplashActivity instance, SplashPresenter utils) {
    instance.splashPresenter = utils;
  }
}
