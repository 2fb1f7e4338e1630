/*
 * Runs a multi-step social sign-in and registration form. initialize stores the social
 * credentials, builds a list of step codes from three flags and shows the first step; onNext,
 * onNextClicked and onBack then move stepIndex through that list. Text callbacks and the set*Valid
 * setters update boolean flags, and isFormValid combines them to enable the login button. On the
 * last step, submitStep calls loginWithSocialAccount for the user-name step or loginWithSecret for
 * the password step, and each error is routed to a view action. initialize has to run first,
 * because it fills the lateinit fields and the steps list.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.social_login

import analytics2.AccountTracker
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.SocialLoginInteractor
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.SocialLoginInteractor.RegistrationError
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import javax.inject.Inject
import mappers.ErrorMapper
import timber.log.Timber
import app.validation.EmailPatternValidator
import app.validation.EmailValidator
import app.validation.UsernameValidator

/**
 * view and interactor go to BasePresenter, which supplies the applyToView and interactor used
 * throughout.
 */
class SocialLoginPresenter @Inject constructor(
    view: SocialLoginView,
    interactor: SocialLoginInteractor,
    private val emailValidator: EmailValidator,
    private val loginSocialViewMapper: ErrorMapper,
    private val emailCapsValidator: EmailPatternValidator,
    private val userNameValidator: UsernameValidator
) :
    BasePresenter<SocialLoginView, SocialLoginInteractor>(
        view,
        interactor
    ) {

    /**
     * Gates leaving the email step, since canProceed returns it for step 0; onEmailTextChanged
     * recomputes it from the validators.
     */
    private var submitPending: Boolean = false
    /**
     * Index into steps; it moves only through onNext, onNextClicked and onBack.
     */
    private var stepIndex: Int = 0
    /**
     * Holds step codes 0 to 2 and is filled only in initialize.
     */
    private val steps = ArrayList<Int>()
    /**
     * Last text from onEmailChanged; isUsernameValid checks it and loginWithSocialAccount receives
     * it. Entering the user-name step clears it.
     */
    private var enteredEmail: String = ""
    private lateinit var email: String
    private lateinit var password: String
    private lateinit var socialNetwork: String
    private lateinit var accessToken: String
    private lateinit var socialUid: String
    /**
     * emailValid, passwordChecked, userName and passwordValid are the inputs to isFormValid.
     */
    private var emailValid: Boolean = false
    private var passwordChecked: Boolean = false
    private var userName: Boolean = false
    private var passwordValid: Boolean = false
    /**
     * optInPush and optInEmail come from the configuration's userNameForPresenter and
     * hasPasswordRule, and they steer updatePasswordValid and isUsernameValid.
     */
    private var optInPush: Boolean = false
    private var optInEmail: Boolean = false
    private var termsAccepted: Boolean = false
    private var hasUserName: Boolean = false
    private var hasPasswordRule: Boolean = false
    private var huMarket: Boolean = false

    companion object {
        private const val STEP_EMAIL = 0
        private const val STEP_USER_NAME = 1
        private const val STEP_PASSWORD = 2
        private const val MARKET_CODE = "DEFAULT"
        private const val HU_MARKET_CODE = "hu"
        /**
         * (?s) lets the dot match newlines, so this matches any text containing an uppercase A to
         * Z letter.
         */
        private const val DIGITSSPLUS = "(?s).*[A-Z].*"

    }

    /** Runs [action] on the attached view, with the view as receiver. */
    private fun onView(action: SocialLoginView.() -> Unit) = applyToView { it.action() }

    private fun onViewIf(condition: Boolean, action: SocialLoginView.() -> Unit) {
        if (condition) onView(action)
    }

    /**
     * A null s keeps the previous enteredEmail, but passwordValid is computed from s itself, so
     * null gives false. Whitespace counts, so "  " gives true, and its trimmed text is empty, so
     * updatePasswordValid also runs.
     */
    fun onEmailChanged(s: String?) {
        s?.let { enteredEmail = it }
        passwordValid = s.isEmailNonEmpty
        if(enteredEmail.trim().isEmpty()){
            updatePasswordValid()
        }
        updateLoginButton()
    }

    private fun updatePasswordValid() {
        // This sets the flag true when optInEmail is on and optInPush off, or when optInEmail is
        // off and the text is blank; it never sets it false. Example: optInPush=false,
        // optInEmail=false, enteredEmail="" sets it true.
        if((!optInPush && optInEmail) ||(!optInEmail&&enteredEmail.trim().isEmpty())){
            passwordValid = true
        }
    }

    private fun updateLoginButton() {
        onView { if (isFormValid()) setLoginButtonEnabled(true) else setLoginButtonEnabled(false) }
    }

    /**
     * With emailValid true only passwordValid matters; otherwise passwordChecked, userName and
     * passwordValid must all hold.
     */
    private fun isFormValid(): Boolean {
        return if (emailValid) {
            passwordValid
        } else {
            passwordChecked && userName && passwordValid
        }
    }

    fun initialize(
        socialNetwork: String,
        accessToken: String,
        socialUid: String,
        email: String,
        showEmailInput: Boolean,
        showPasswordPrompt: Boolean,
        socialLoginEnabled: Boolean
    ) {
        this.socialNetwork = socialNetwork
        this.accessToken = accessToken
        this.socialUid = socialUid
        this.email = email
        // With no email step the gate starts open; with one it stays closed until
        // onEmailTextChanged finds valid text.
        this.submitPending = !showEmailInput
        // Results arrive by callback and may land after the first step is shown; on failure the
        // error is only logged and the flags keep their values.
        interactor.loadAppConfiguration(
            "",
            {
                optInPush = it.userNameForPresenter
                optInEmail = it.hasPasswordRule
                huMarket = it.huMarket
            },
            { Timber.d(it.message) }
        )
        // Only the first true flag counts. showEmailInput gives [0,1], showPasswordPrompt alone
        // gives [1], socialLoginEnabled alone gives [2]; with all three false, steps stays empty
        // and no step is shown.
        when {
            showEmailInput -> {
                steps.add(STEP_EMAIL)
                steps.add(STEP_USER_NAME)
            }
            showPasswordPrompt -> steps.add(STEP_USER_NAME)
            socialLoginEnabled -> steps.add(STEP_PASSWORD)
        }
        onView { setSocialButtonsEnabled(socialLoginEnabled) }
        if (steps.size > 0) {
            showStep(steps[stepIndex])
        }
    }

    /**
     * The overlay is dismissed on both completion and error, so it does not stay up after a failed
     * refresh.
     */
    override fun refreshContent() {
        onView { showOverlay() }
        interactor.updateLocalizableConfiguration(
            onComplete = {
                dismissOverlay()
            },
            onError = {
                dismissOverlay()
            }
        )
    }

    fun onEmailTextChanged(email: String) {
        this.email = email
        val sanitized = emailValidator.trim(email)
        submitPending = emailValidator.isValid(sanitized)
        if (email.matches(DIGITSSPLUS.toRegex())) {
            if (!emailCapsValidator.isValid(sanitized)) {
                onView {
                    finishScreen()
                    setLoginButtonEnabled(false)
                    submitPending = false
                }
            }
        } else {
           onView { if (sanitized.isEmpty()) setLoginButtonEnabled(false) else setLoginButtonEnabled(true) }
        }
    }

    /**
     * At the first step this shows showNoInternet; otherwise it steps back and redraws with
     * back=true.
     */
    fun onBack() {
        if (stepIndex == 0) {
            onView { showNoInternet() }
        } else {
            stepIndex--
            showStep(steps[stepIndex], back = true)
        }
    }

    /**
     * Example with steps [0,1]: at index 0, fields are cleared, and if submitPending is true the
     * index moves to 1. At index 1, the last step, submitStep(1) runs.
     */
    fun onNext() {
        if (stepIndex == steps.size - 1) {
            val type = steps[stepIndex]
            if (canProceed(type)) submitStep(type)
        } else {
            val type = steps[stepIndex]
            if(type == 0){
                onView { clearFields() }
            }
            if (canProceed(type)) {
                stepIndex++
                showStep(steps[stepIndex])
            } else {
                applyStepBranch(type)
            }
        }
    }

    fun setHasPasswordRule(isValid: Boolean) {
        hasPasswordRule = isValid
    }

    fun setHasUserName(name: Boolean) {
        hasUserName = name
    }

    fun setTermsAccepted(tccepted: Boolean) {
        termsAccepted = tccepted
    }

    /**
     * Only the email step is gated; every other step proceeds.
     */
    private fun canProceed(type: Int): Boolean {
        return if (type == 0) {
            submitPending
        } else {
            true
        }
    }

    private fun applyStepBranch(type: Int) {
        onViewIf(type == 0) {
            hideKeyboard()
            setLoginButtonEnabled(false)
        }

    }

    /**
     * back only reaches showCredentialsPrompt; the other steps ignore it.
     */
    private fun showStep(type: Int, back: Boolean = false) {
        when (type) {
            STEP_EMAIL -> {
                onView { showCredentialsPrompt(email, socialNetwork, back) }
            }
            STEP_USER_NAME -> {
                // Clears the previous input and flags before the configuration reload, so
                // returning to this step starts blank; passwordValid is not reset.
                enteredEmail = ""
                userName = false
                passwordChecked = false
                hasPasswordRule = false
                termsAccepted = false
                emailValid = false
                hasUserName = false
                interactor.loadAppConfiguration(
                    "",
                    {
                        optInPush = it.userNameForPresenter
                        optInEmail = it.hasPasswordRule
                        // The field is set on both success and error, so the view gets the email
                        // field even if configuration fails.
                        onView { setEmailField(enteredEmail, optInPush) }
                    },
                    { error ->
                        Timber.d(error.message)
                        onView { setEmailField(enteredEmail, optInPush) }
                    }
                )

            }

            STEP_PASSWORD -> {
                // Continue waits for a password (onPasswordChanged enables it).
                onView {
                    // The login button stays disabled until onPasswordChanged receives non-empty
                    // text.
                    showEmailError(email)
                    setLoginButtonEnabled(false)
                }
            }
        }
    }

    /**
     * Matches onNext except on the last step, where this shows a generic error instead of
     * submitting.
     */
    fun onNextClicked() {
        if (stepIndex == steps.size - 1) {
            onView { showGenericError() }
        } else {
            val type = steps[stepIndex]
            if(type == 0){
                onView { clearFields() }
            }
            if (canProceed(type)) {
                stepIndex++
                showStep(steps[stepIndex])
            } else {
                applyStepBranch(type)
            }
        }
    }

    /**
     * Sets passwordValid directly, without updatePasswordValid.
     */
    fun markPasswordValid() {
        passwordValid = true
        updateLoginButton()
    }

    private fun dismissOverlay() {
        onView { hideOverlay() }
    }

    /**
     * A type of STEP_EMAIL matches no branch and does nothing.
     */
    private fun submitStep(type: Int) {
        when (type) {
            STEP_USER_NAME -> {
                // A name that fails validation navigates back instead of calling the interactor.
                if (isUsernameValid(enteredEmail)) {
                    interactor.loginWithSocialAccount(
                        socialUid,
                        socialNetwork,
                        accessToken,
                        enteredEmail,
                        email,
                        hasUserName,
                        hasPasswordRule,
                        termsAccepted,
                        { showSocialDialog(socialNetwork, isRegistration = true) },
                        { handleRegistrationError(it) },
                        { loginSocialViewMapper.map(it) }
                    )
                } else {
                    onView { navigateBack() }
                }
            }
            STEP_PASSWORD -> {
                // password is the value last given to onPasswordChanged.
                interactor.loginWithSecret(
                    socialUid,
                    socialNetwork,
                    accessToken,
                    email,
                    password,
                    { showSocialDialog(socialNetwork, isRegistration = false) },
                    { handleErrorWithAction(it) { onView { setProgressVisible2(true) } } },
                    { loginSocialViewMapper.map(it) }
                )
            }

        }
    }

    // The validator is only consulted when the configuration makes the input relevant
    private fun isUsernameValid(enteredEmail: String): Boolean {
        // The validator runs when (optInPush or not optInEmail) and (optInEmail or the text is
        // non-blank). Example: optInPush=false, optInEmail=true makes the first part false, so
        // this returns true unchecked. The market code is "hu" when huMarket is set, else
        // "DEFAULT".
        return if ((optInPush || !optInEmail) && (optInEmail || enteredEmail.trim().isNotEmpty())) {
            userNameValidator.isValidUsername(
                enteredEmail,
                if (huMarket) {
                    HU_MARKET_CODE
                } else {
                    MARKET_CODE
                },
                true
            )
        } else {
            true
        }
    }

    /**
     * Null counts as length 0, so any single character, including a space, counts as non-empty.
     */
    private val String?.isEmailNonEmpty: Boolean
        get() = (this?.length ?: 0) >= 1

    private val String?.isPasswordNonEmpty: Boolean
        get() = (this?.length ?: 0) >= 1

    private fun showSocialDialog(
        networkName: String,
        isRegistration: Boolean
    ) {
        // Records the login with the network name before the dialog opens, for both registration
        // and sign-in.
        AccountTracker.trackLogin(networkName, null)
        onView { showSocialAccountDialog(email,accessToken,networkName,isRegistration) }
    }

    /**
     * The overlay is hidden first, then each RegistrationError maps to exactly one view action.
     */
    private fun handleRegistrationError(SignInError: RegistrationError) {
        onView { hideOverlay() }
        when (SignInError) {
            RegistrationError.CommunityAccountNotUniqueError -> onView { showPasswordReset() }
            RegistrationError.BadRequestError -> onView { navigateBack() }
            RegistrationError.DuplicateUidError -> onView { hideLoading() }
            RegistrationError.EmailAlreadyRegisteredError -> onView { showSignInForm() }
            RegistrationError.SocialAccountAlreadyRegisteredError -> onView { showWelcome() }
            RegistrationError.UnknownError -> onView { showRegisterScreen() }
            RegistrationError.IllegalArgumentError -> onView { showConfirmation() }
        }
    }

    /**
     * Stores the password for loginWithSecret, hides the progress indicator that
     * handleErrorWithAction may have shown, and enables login only for non-empty text.
     */
    fun onPasswordChanged(password: String) {
        this.password = password
        onView {
            setProgressVisible2(false)
            setLoginButtonEnabled(password.isPasswordNonEmpty)
        }
    }


    /**
     * Each of these setters stores its flag, reapplies updatePasswordValid, then refreshes the
     * button.
     */
    fun setUserNameValid(isValid: Boolean) {
        userName = isValid
        updatePasswordValid()
        updateLoginButton()
    }

    fun setEmailValid(isValid: Boolean) {
        emailValid = isValid
        updatePasswordValid()
        updateLoginButton()
    }

    fun setPasswordValid(isValid: Boolean) {
        // This sets passwordChecked, not passwordValid; isFormValid checks it only when emailValid
        // is false.
        passwordChecked = isValid
        updatePasswordValid()
        updateLoginButton()
    }
}
