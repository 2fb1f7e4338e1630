package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.username

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView
import viewmodels.RegistrationUserNameViewModel

/**
 * Username step of the registration: receives its view model and redraws its validation state.
 */
interface RegistrationUserNameView : BaseView {

    fun bindViewModel(registrationUserNameViewModel: RegistrationUserNameViewModel)

    /** Hides pending brute-force errors and re-enables the checkboxes they deactivated. */
    fun updateValidationErrors()
}
