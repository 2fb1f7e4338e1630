package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.username;

/**
 * BaseRegistrationUsernameFragment.inject casts the result of generatedComponent() to this type.
 */
public interface RegistrationUsernameInjector {
  void injectRegistrationUsernameFragment(RegistrationUsernameFragment fragment);
}
