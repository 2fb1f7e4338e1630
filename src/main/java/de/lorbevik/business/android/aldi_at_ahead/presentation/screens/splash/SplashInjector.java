package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.splash;

/**
 * The result of generatedComponent() is cast to this in SplashComponentActivity.inject to fill the activity's
 * members.
 */
public interface SplashInjector {

  void inject(SplashActivity splashActivity);
}
