package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration

/**
 * The result of generatedComponent() is cast to this in [BaseRegistrationActivity] to fill the
 * activity's members. The activity component implements it.
 */
interface RegistrationActivityInjector {
    fun inject(registrationActivity: RegistrationActivity)
}
