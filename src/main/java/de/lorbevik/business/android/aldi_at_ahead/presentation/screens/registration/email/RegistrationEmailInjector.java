package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.email;

/**
 * EmailBaseFragment.inject casts the result of generatedComponent() to this type.
 */
public interface RegistrationEmailInjector {
  void injectRegistrationEmailFragment(RegistrationEmailFragment fragment);
}
