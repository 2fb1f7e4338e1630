/*
 * Component contract that injects dependencies into the given SocialLoginActivity.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.social_login;

public interface SocialLoginInjector {

  void injectActivity(SocialLoginActivity socialLoginActivity);
}
