/*
 * Drives a three-step sign-up screen (email, then password, then details) as an MVP presenter.
 * View callbacks store input in private fields, and validation results and submit-button state are
 * pushed back to the view. onContinueClicked and onSubmitClicked act on the current step, and the
 * step changes only inside showEmailStep, showPasswordStep and showDetailsStep. loadInitialData
 * fills configuration flags and rate-app timestamps asynchronously, and later validation and
 * post-registration logic read them. On the details step, registerUser's success and error
 * callbacks decide whether the view shows the registered email, a rate-app popup, a push
 * permission request or a specific error message.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration

import app.config.RateAppData
import app.validation.EmailPatternValidator
import app.validation.EmailValidator
import app.validation.PasswordValidator
import app.validation.UsernameValidator
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.RegistrationInteractor
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.RegistrationInteractor.RegistrationError.AccountBlocked
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.RegistrationInteractor.RegistrationError.BadRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.RegistrationInteractor.RegistrationError.Conflict
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.RegistrationInteractor.RegistrationError.DuplicateEmail
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.RegistrationInteractor.RegistrationError.GenericFieldError
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.RegistrationInteractor.RegistrationError.ServiceUnavailable
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.RegistrationInteractor.RegistrationError.UnknownError
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.RegistrationInteractor.RegistrationError.Unspecified
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.RegistrationInteractor.RegistrationError.UserNotVerified
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.LocaleChecker
import rateapp.RateAppUtil
import timber.log.Timber
import java.util.Locale
import javax.inject.Inject

class RegistrationPresenter @Inject constructor(
    view: RegistrationView,
    interactor: RegistrationInteractor,
    private val emailValidator: EmailValidator,
    private val passwordValidator: PasswordValidator,
    private val emailCapsValidator: EmailPatternValidator,
    private val rateAppUtil: RateAppUtil,
    private val userNameValidator: UsernameValidator,
    private val appFlavourUtil: LocaleChecker,
) : BasePresenter<RegistrationView, RegistrationInteractor>(view, interactor) {

    /**
     * Holds STEP_EMAIL, STEP_PASSWORD or STEP_DETAILS, and onContinueClicked, onBackPressed and
     * isStepValid branch on it.
     */
    private var step = STEP_EMAIL
    /**
     * Rate-app inputs are filled by the configuration callback, and rateAppLastTime is read again
     * in checkRateApp.
     */
    private var rateAppConfig: RateAppData? = null
    private var rateAppFirstTime: Long? = null
    private var rateAppLastTime: Long? = null
    /**
     * Set by onFormValidated, onUserNameChanged and refreshFormValid, and combined with terms and
     * opt-ins in isDetailsComplete.
     */
    private var formValid: Boolean = false
    private var emailValid = false
    private var passwordValid = false
    /**
     * Set when continue is pressed with an invalid password; the next onPasswordChanged clears it
     * and turns the view's loading state off.
     */
    private var loadingPassword = false

    /**
     * These stay false until the configuration callback runs, which changes the outcome of
     * refreshFormValid and isUserNameValid.
     */
    private var userNameForPresenter: Boolean = false
    private var hasPasswordRule: Boolean = false

    /**
     * Selects the "hu" or "DEFAULT" territory passed to the password and username validators.
     */
    private var huMarket: Boolean = false
    private var optInPush: Boolean = false
    private var optInEmail: Boolean = false
    private var optInSMS: Boolean = false;
    private var termsAccepted: Boolean = false;
    private var optInPartner: Boolean = false;
    private var optInNewsletter: Boolean = false;
    /**
     * The email is kept exactly as typed, untrimmed, and is used for registration, the email-part
     * check and restoring the email field.
     */
    private var email: String = "";
    private var password: String = "";
    private var username: String = "";

    /**
     * Connection state is emitted right away, without waiting for the configuration; on failure
     * only the message is logged and all flags keep their defaults.
     */
    fun loadInitialData() {
        interactor.fetchAppConfiguration("", { appConfig ->
            rateAppConfig = appConfig.rateAppData
            userNameForPresenter = appConfig.userNameForPresenter
            hasPasswordRule = appConfig.hasPasswordRule
            rateAppFirstTime = interactor.getAppUpdateTimeStamp()
            rateAppLastTime = interactor.getRateAppTimeStamp()
            // Either Hungarian locale check forces huMarket to true; otherwise the configured
            // value is used.
            huMarket = if (appFlavourUtil.isHungarianForAustria || appFlavourUtil.isHungarianForGermany) true else appConfig.huMarket
        }, { throwable -> Timber.d(throwable.message) })

        emitConnectionState()
    }

    fun onContinueClicked() {
        when (step) {
            STEP_EMAIL -> onEmailStepContinue()
            STEP_PASSWORD -> submitPassword()
            // isStepValid here resolves to isDetailsComplete, and the username check runs only
            // after it passes. The overlay shown before the request is hidden again by both
            // onRegistrationSuccess and showRegistrationError.
            STEP_DETAILS -> if (isStepValid()) {
                    if(isUserNameValid(username)) {
                        runWhenConnected {
                            applyToView {
                                it.showLoader()
                                it.showOverlay()
                            }
                            interactor.registerUser(
                                username,
                                email,
                                password,
                                optInPush,
                                optInEmail,
                                optInSMS,
                                { onRegistrationSuccess() },
                                { showRegistrationError(it) })
                        }
                    }else{
                        // A rejected username reuses the same view message as a BadRequest error.
                        applyToView{
                            it.showValidationError()
                        }
                    }
                }
        }
    }

    /**
     * From details, going back restores the password step with backPressed true and then forces
     * submit on, overriding the value set inside showPasswordStep.
     */
    fun onBackPressed() {
        when (step) {
            STEP_EMAIL -> applyToView { it.closeRegistration() }
            STEP_PASSWORD -> {
                showEmailStep()
            }
            STEP_DETAILS -> {
                showPasswordStep(true)
                applyToView { it.setSubmitEnabled(true) }
            }
        }
    }

    fun onEmailChanged(email: String) {
        this.email = email
        val trimmedEmail = emailValidator.trim(email)
        emailValid = emailValidator.isValid(trimmedEmail)
        // The (?s) flag lets the dot match line breaks, so any ASCII uppercase letter anywhere in
        // the text matches.
        val uppercasePattern = "(?s).*[A-Z].*"
        val containsUppercase = email.matches(uppercasePattern.toRegex())
        if(containsUppercase){
            val validPattern = !emailCapsValidator.isValid(trimmedEmail)
            if(validPattern){
                applyToView {
                    it.showEmailCapsError()
                    it.setSubmitEnabled(false)
                    emailValid = false
                    it.setEmailValid(false)
                }
            }
        }else{
            // Submit depends only on the trimmed text being non-empty, so an invalid email can
            // still press continue and reach the error in onEmailStepContinue.
            applyToView { it.setEmailValid(emailValid) }
            applyToView { it.setSubmitEnabled(trimmedEmail.isNotEmpty()) }
        }
    }

    fun onPasswordChanged(password: String) {
        this.password = password
        val locale = if (huMarket) HU_TERRITORY else DEFAULT_TERRITORY
        // A password is valid only if the territory-specific validator accepts it and it contains
        // none of the email parts.
        passwordValid = passwordValidator.isValidPassword(password, locale) && (!containsEmailParts(this.password, email))
        applyToView { it.setPasswordValid(passwordValid) }
        // Any non-empty password enables submit, and an invalid one is caught in submitPassword.
        applyToView { it.setSubmitEnabled(password.isNotEmpty()) }
        if (loadingPassword) {
            loadingPassword = false
            applyToView { it.setLoading(false) }
        }
    }

    fun onFormValidated() {
        formValid = true
        applyToView { it.setSubmitEnabled(isDetailsComplete()) }
    }

    /**
     * A null value keeps the previous username but sets formValid to false. For "" the username
     * becomes blank, and refreshFormValid sets formValid back to true unless both
     * userNameForPresenter and hasPasswordRule are true. Whitespace counts as non-empty, so "  "
     * sets formValid to true.
     */
    fun onUserNameChanged(text: String?) {
        if (text != null) {
            username = text
        }
        formValid = text != null && isNonEmpty(text)
        if(username.trim().isEmpty()){
            refreshFormValid()
        }
        applyToView { it.setSubmitEnabled(isDetailsComplete()) }
    }
    fun onOptInNewsletterChanged(optIn: Boolean) {
        optInNewsletter = optIn
        refreshFormValid()
        applyToView { it.setSubmitEnabled(isDetailsComplete()) }
    }

    /**
     * This only ever sets formValid to true and never resets it to false.
     */
    private fun refreshFormValid(){
        if ((!userNameForPresenter && hasPasswordRule) ||
            (!hasPasswordRule && username.trim().isEmpty())
        ) {
            formValid = true
        }
    }
    fun onOptInPartnerChanged(optIn: Boolean) {
        optInPartner= optIn
        refreshFormValid()
        applyToView { it.setSubmitEnabled(isDetailsComplete()) }
    }

    /**
     * Unlike the other handlers, this enables submit only when terms are accepted and formValid is
     * true.
     */
    fun onTermsAcceptedChanged(accepted: Boolean) {
        termsAccepted = accepted
        refreshFormValid()
        applyToView { it.setSubmitEnabled(termsAccepted && formValid) }
    }

    /**
     * The overlay is hidden whether the update succeeds or fails.
     */
    fun refreshLocalization() {
        applyToView { it.showOverlay() }
        interactor.updateLocalizableConfig({ onLocalizationFinished() }, { onLocalizationFinished() })
    }

    /**
     * The push, email and SMS opt-ins are only stored here: they never change the submit state,
     * but they are sent with registerUser and checked after success.
     */
    fun onOptInPushChanged(optInPush: Boolean) {
        this.optInPush = optInPush
    }

    fun onOptInEmailChanged(optInEmail: Boolean) {
        this.optInEmail = optInEmail
    }

    fun onOptInSMSChanged(optInSMS: Boolean) {
        this.optInSMS = optInSMS
    }

    fun onSubmitClicked() {
        onContinueClicked()
    }

    /**
     * The old error is hidden first, so it does not stay visible after a successful continue.
     */
    private fun onEmailStepContinue() {
        applyToView { it.hideEmailError() }
        if (emailValid) {
            showPasswordStep(false)
        } else  {
            applyToView {it.showEmailError()
                         it.setSubmitEnabled(false)}
        }
    }

    /**
     * The stored email is written back into the view, because the field may have been replaced by
     * the password step.
     */
    private fun showEmailStep() {
        step = STEP_EMAIL
        applyToView {
            it.setEmail(email)
            it.setSubmitEnabled(isStepValid())
        }
    }

    private fun showPasswordStep(backPressed: Boolean) {
        step = STEP_PASSWORD
        applyToView {
            it.showPasswordInput(password, backPressed)
            it.setSubmitEnabled(isStepValid())
        }
    }

    /**
     * The passed values overwrite the fields. Since submitPassword passes the current fields, the
     * details survive moving back and forth between steps.
     */
    private fun showDetailsStep(
        hasUserName: Boolean, optInPush: Boolean, optInEmail: Boolean, optInSMS: Boolean,
        optInNewsletter: Boolean, optinPartner: Boolean, termsAccepted: Boolean, userName: String) {

        step = STEP_DETAILS
        username = userName
        this.optInNewsletter = optInNewsletter
        this.optInPartner = optinPartner
        this.optInEmail = optInEmail
        this.optInSMS = optInSMS
        this.optInPush = optInPush
        this.termsAccepted = termsAccepted

        applyToView {
            it.showDetails(
                hasUserName, userNameForPresenter, optInPush, optInEmail, optInSMS,
                optInNewsletter, optinPartner, termsAccepted, userName
            )
            it.setSubmitEnabled(isStepValid())
        }
    }

    private fun submitPassword() {
        if (passwordValid && (!containsEmailParts(password, email))) {
            showDetailsStep(
                false, optInPush, optInEmail, optInSMS,
                optInNewsletter, optInPartner, termsAccepted, username
            )
            // Submit is disabled straight after entering details, overriding the isStepValid
            // result applied inside showDetailsStep.
            applyToView { it.setSubmitEnabled(false) }
        } else {
            // The view stays in its loading state until the password is edited again.
            loadingPassword = true
            applyToView {
                it.setLoading(true)
                it.setSubmitEnabled(false)
            }
        }
    }

    /**
     * On the email and password steps only non-empty input is required; actual validity is checked
     * when continue is pressed.
     */
    private fun isStepValid(): Boolean {
        val result = when (step) {
            STEP_EMAIL -> TextFormatUtils.isNotNullOrEmpty(email)
            STEP_PASSWORD -> TextFormatUtils.isNotNullOrEmpty(password)
            else -> isDetailsComplete()
        }

        return result
    }

    /**
     * Accepted terms need only formValid; without terms, both partner and newsletter opt-ins plus
     * formValid are needed. For example, terms false, partner true, newsletter true and formValid
     * true gives true.
     */
    private fun isDetailsComplete() = when {
        termsAccepted -> formValid
        else -> optInPartner && optInNewsletter && formValid
    }

    /**
     * The username is always accepted when the password rule applies without userNameForPresenter.
     * It is checked by the validator when hasPasswordRule is true or the text is not blank;
     * otherwise, a blank username is accepted.
     */
    private fun isUserNameValid(text: String?):Boolean{
        val locale = if (huMarket) HU_TERRITORY else DEFAULT_TERRITORY
        val isValid = when{
            (!userNameForPresenter && hasPasswordRule) -> true
            (hasPasswordRule || (text != null && !text.trim().isEmpty())) ->
                userNameValidator.isValidUsername(text!!, locale, true)
            else -> true
        }
        return isValid
    }

    /**
     * Whitespace-only text counts as non-empty here.
     */
    private fun isNonEmpty(text: String): Boolean {
        return text.length >= 1
    }

    private fun containsEmailParts(password: String, userEmail: String): Boolean {
        val value = userEmail.split("@")
        if (password.lowercase(Locale.getDefault()).contains(userEmail) ||
            password.lowercase(Locale.getDefault()).contains(value[0]) ||
            password.lowercase(Locale.getDefault()).contains(value[1])
        ) {
            return true
        } else {
            return false
        }
    }

    /**
     * The rate-app check runs only when at least one opt-in is set, and the push permission is
     * requested only with the push opt-in.
     */
    private fun onRegistrationSuccess() {
        applyToView {
            it.hideOverlay()
            it.showRegisteredEmail(email)
                if (optInPush || optInEmail || optInSMS) {
                    checkRateApp()
                }
            if (optInPush) {
                it.requestPushPermission();
            }
        }
    }

    /**
     * A fresh timestamp is read before asking RateAppUtil, and it is reset only when the dialog is
     * actually shown.
     */
    private fun checkRateApp() {
        val rateAppTimestamp = interactor.getRateAppTimeStamp()
        rateAppLastTime = rateAppTimestamp
        val rateAppResult = rateAppUtil.attemptToDisplayRateApp(
            rateAppConfig, rateAppLastTime, rateAppFirstTime, RateAppUtil.RateAppSource.REGISTRATION
        )

        if (rateAppResult == RateAppUtil.RateAppResult.DISPLAY_RATE_APP_DIALOG) {
            applyToView { it.showRateAppPopup() }
            interactor.resetRateAppTimestamp()
        }
    }

    /**
     * Each known error gets its own view message; any other value only hides the overlay.
     */
    private fun showRegistrationError(error: RegistrationInteractor.RegistrationError) {
        applyToView(BaseView::hideOverlay)
        if (error == Unspecified) {
            applyToView { it.showUnspecifiedError() }
        } else if (error == Conflict) {
            applyToView { it.showConflictError() }
        } else if (error == BadRequest) {
            applyToView { it.showValidationError() }
        } else if (error == UnknownError) {
            applyToView{it.showUnknownError()}
        } else if(error == GenericFieldError){
            applyToView{it.showGenericFieldError()}
        } else if(error == DuplicateEmail){
            applyToView{it.showDuplicateEmailError()}
        } else if(error == UserNotVerified){
            applyToView { it.showUserNotVerified() }
        } else if(error == AccountBlocked){
            applyToView { it.showAccountBlocked() }
        } else if(error == ServiceUnavailable){
            applyToView { it.showServiceUnavailable() }
        }
    }

    fun onLocalizationFinished() = applyToView { it.hideOverlay() }

    /** Shows the offline banner when the screen opens without a connection. */
    private fun emitConnectionState() {
        if (!interactor.isConnected()) applyToView { it.showOfflineBanner() }
    }

    /**
     * The territory strings are passed to the validators, and the step values mark the screen's
     * three stages in order.
     */
    companion object {
        private const val HU_TERRITORY = "hu"
        private const val DEFAULT_TERRITORY = "DEFAULT"
        private const val STEP_EMAIL = 0
        private const val STEP_PASSWORD = 1
        private const val STEP_DETAILS = 2
    }
}
