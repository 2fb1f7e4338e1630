package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView

/**
 * The registration screen as [RegistrationPresenter] drives it, step by step: email, password,
 * then the details (user name and opt-ins); the submit button, the loader and the errors that the
 * backend reports.
 */
interface RegistrationView : BaseView {
    fun closeRegistration()
    fun setSubmitEnabled(enabled: Boolean)
    fun showLoader()
    fun showValidationError()
    fun showEmailCapsError()
    fun setEmailValid(isValid: Boolean)
    fun setPasswordValid(isValid: Boolean)
    fun setLoading(isLoading: Boolean)
    fun hideEmailError()
    fun showEmailError()
    fun setEmail(email: String)
    fun showPasswordInput(password: String, backPressed: Boolean)
    fun showDetails(
        hasUserName: Boolean,
        showUserName: Boolean,
        optInPush: Boolean,
        optInEmail: Boolean,
        optInSMS: Boolean,
        optInNewsletter: Boolean,
        optInPartner: Boolean,
        termsAccepted: Boolean,
        userName: String
    )
    fun showRegisteredEmail(email: String)
    fun requestPushPermission()
    fun showRateAppPopup()
    fun showUnspecifiedError()
    fun showConflictError()
    fun showUnknownError()
    fun showGenericFieldError()
    fun showDuplicateEmailError()
    fun showUserNotVerified()
    fun showAccountBlocked()
    fun showServiceUnavailable()
}
