package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.password

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView

/**
 * The password step of the registration, as its presenter drives it.
 */
interface PasswordView : BaseView {

    /** Shows the password field, or hides it without keeping its space. */
    fun setPasswordVisible(visible: Boolean)
}
