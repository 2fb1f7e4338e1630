package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.resetpassword

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView

/**
 * Reset password screen contract: email validation errors, the confirm button state, the loader,
 * the result dialogs and closing the screen.
 */
interface ResetPasswordView : BaseView {

    fun hideKeyboard()

    fun showLoader()

    fun hideLoader()

    /** The email holds capital letters that the email pattern does not allow. */
    fun showCapitalLetterError()

    /** The backend knows no account for the email. */
    fun showIncorrectEmailError()

    /** The email is not a valid address. */
    fun showInvalidEmailError()

    fun setConfirmEnabled(isEnabled: Boolean)

    /** The reset email went out to [email]. */
    fun showResetEmailSent(email: String)

    /** The reset failed for another reason; the user may try again. */
    fun showError()

    fun closeScreen()
}
