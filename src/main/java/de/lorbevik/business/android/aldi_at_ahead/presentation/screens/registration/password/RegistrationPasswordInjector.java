package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.password;

/**
 * PasswordBaseFragment.inject casts the result of generatedComponent() to this type.
 */
public interface RegistrationPasswordInjector {
  void injectRegistrationPasswordFragment(RegistrationPasswordFragment fragment);
}
