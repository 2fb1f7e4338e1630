package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.login;

/**
 * LoginMvpBase.inject() casts generatedComponent() to this type, so that component must implement it.
 */
public interface LoginActivityInjector {

  void injectLoginActivity(LoginActivity loginActivity);

}
