/*
 * Drives a login screen: it reacts to email and password edits, checks the trimmed email, and on
 * login runs a chain of interactor callbacks. The chain is configuration, optional cart guid,
 * login, profile, list merge, guest favourites, then dismissal of the view. The fields hasEmail,
 * hasPassword, guid and mergeRequired are shared across these asynchronous callbacks.
 * processUserAccount must set mergeRequired before completeLoginFlow reads it to choose between
 * reloading the cart and closing at once. Every view change goes through applyToView, and network
 * steps are wrapped in runWhenConnected.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.login

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.EmailLoginInteractor
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.EmailLoginInteractor.LoginFailure
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.MergeMyListRequest
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.InputUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils
import favourite.store.SubscriptionData
import app.validation.EmailPatternValidator
import app.validation.EmailValidator
import cart.CartModel
import configuration.ConfigurationModel
import remoteconfig.CampaignTracker
import javax.inject.Inject

/**
 * The view and interactor are handed to BasePresenter, and the CampaignTracker is only used after
 * a successful login to restart periodic sending for the user's email.
 */
class LoginPresenter @Inject constructor(
    view: LoginView,
    interactor: EmailLoginInteractor,
    private val emailValidator: EmailValidator,
    private val emailCapsValidator: EmailPatternValidator,
    private val firebaseRegisterToken: CampaignTracker

) : BasePresenter<LoginView, EmailLoginInteractor>(view, interactor) {

    /**
     * Each text handler sets its own flag and reads the other's, so the button update needs both
     * fields non-empty.
     */
    private var hasEmail = false
    private var hasPassword = false
    /**
     * Starts empty and is replaced only by a non-null cart guid in storeGuidAndLogin; requestGuid
     * loads the cart with whatever value it holds.
     */
    private var guid = ""
    /**
     * When the configuration load fails, onLoginClicked skips processUserAccount, so this keeps
     * its value from an earlier attempt.
     */
    private var mergeRequired = false

    /**
     * Tracks whether an email was entered and updates the view
     * for the current email value.
     */
    fun onEmailChanged(email: CharSequence) {

        hasEmail = email.isNotEmpty()
        val pattern = "(?s).*[A-Z].*"

        // emails containing capital letters get an extra format check
        if (email.toString().matches(pattern.toRegex())) {
            // A valid email with capitals gets no view update at all, because the else-if chain
            // below is skipped.
            if (!emailCapsValidator.isValid(email.toString())) {
                applyToView { loginView ->
                    loginView.showEmailUppercaseError()
                    loginView.setLoadingVisible(false)
                }
            }
        } else if (TextFormatUtils.isNullOrEmptyString(email.toString())) {
            applyToView { loginView ->
                loginView.setLoadingVisible(false)
            }
        } else if (hasPassword) {
            applyToView { loginView ->
                loginView.setButtonsEnabled(false, false)
            }
        }

    }

    /**
     * Tracks whether a password was entered and updates the view
     * for the current password value.
     */
    fun onPasswordChanged(password: CharSequence) {

        hasPassword = password.isNotEmpty()

        // hasPassword is already updated, so an empty password both clears the flag and hides
        // loading.
        if (TextFormatUtils.isNullOrEmptyString(password.toString())) {
            applyToView { loginView -> loginView.setLoadingVisible(false) }
        } else if (hasEmail) {
            applyToView { loginView ->
                loginView.setButtonsEnabled(false, false)
            }
        }
    }

    /**
     * Attempts to log the user in if all fields are valid.
     */
    fun onLoginClicked(email: String, password: String) {

        // The trimmed value, not the raw input, is validated and passed to every later login step.
        val updatedEmail = emailValidator.trim(email)
        if (!emailValidator.isValid(updatedEmail)) {
            applyToView { loginView ->
                loginView.showSocialLogin()
                loginView.setLoadingVisible(false)
            }
        } else {
            applyToView { loginView -> loginView.showOverlay() }
            // Success decides on a merge from the configuration, while an error takes the
            // cart-guid path through loginWithEmail.
            interactor.loadAppConfiguration(onSuccess = {
                config -> processUserAccount(config, password, updatedEmail)
                }, onError = { loginWithEmail(password, updatedEmail) }
            )
        }
        // Runs right after the branch above, for valid and invalid emails alike, without waiting
        // for any callback.
        applyToView { loginView ->
            loginView.showTerms()
        }
    }

    /**
     * Shows the Forgot Password screen.
     */
    fun onForgotPasswordClicked() {
        applyToView { loginView ->
            loginView.showForgotPassword()
        }
    }

    /**
     * Shows the privacy screen.
     */
    fun onHelpClicked() {
        applyToView { loginView ->
            loginView.showPrivacy()
        }
    }

    /**
     * Hides the loading progress.
     */
    fun onBackPressed() {
        applyToView { loginView ->
            loginView.setLoadingVisible(false)
        }
    }

    /**
     * Shows the Registration screen.
     */
    fun onRegisterClicked() {
        applyToView { loginView ->
            loginView.showRegistrationForm()
        }
    }

    fun onViewCreated() {

        applyToView { loginView -> loginView.showOverlay() }
        // Both outcomes of the localizable configuration update end by hiding the loading shown
        // just before.
        interactor.updateLocalizableConfiguration(onComplete = {
            onLoginFlowFinished()
        }, onError = {
            onLoginFlowFinished()
        })

    }

    fun checkLoginSession() {
        runWhenConnected {
            applyToView { loginView -> loginView.showKeyboard() }
        }
    }

    fun loginWithEmail(password: String, updatedEmail: String) {
        // Login is scheduled whether or not the cart loads; only success stores a guid first.
        interactor.loadCartGuid(
            onSuccess = { cart -> storeGuidAndLogin(cart, updatedEmail, password) },
            onError = { error ->  scheduleLogin(password, updatedEmail) }
        )
    }

    private fun requestGuid() {
        // Success and failure both hide loading and dismiss, through handleGuidError or
        // dismissLoginView.
        interactor.loadCart(this.guid, onSuccess = { dismissLoginView() }, onError = { handleGuidError() })

    }

    private fun storeGuidAndLogin(cart: CartModel, updatedEmail: String, password: String) {
        // A null cart guid keeps the previous value, for example the empty initial string.
        this.guid = cart.guid ?: this.guid
        return scheduleLogin(password, updatedEmail)
    }

    /**
     * The merge path fetches the cart guid through loginWithEmail before logging in, while the
     * plain path logs in directly.
     */
    private fun processUserAccount(config: ConfigurationModel?, password: String, updatedEmail: String) {
        // A merge is needed only when a configuration exists, has the shop live and has basket
        // items; a null config takes the plain login path.
        if (config != null && config.isShopLive && InputUtils.hasBasketItems(config)) {
            mergeRequired = true
            loginWithEmail(password, updatedEmail)
        } else {
            mergeRequired = false
            scheduleLogin(password, updatedEmail)

        }
    }

    private fun handleGuidError() {
        applyToView { loginView ->
            loginView.hideLoading()
            loginView.dismiss()
        }
    }

    private fun dismissLoginView() {
        applyToView { loginView ->
            loginView.hideLoading()
            loginView.dismiss()
        }
    }

    private fun onLoginFlowFinished() {
        applyToView { loginView -> loginView.hideLoading() }
    }

    /**
     * Shows the login error.
     */
    private fun showLoginError(error: EmailLoginInteractor.LoginFailure) {
        // Loading, keyboard and old errors are cleared first, then the failure-specific change
        // follows.
        applyToView { loginView ->
            loginView.hideLoading()
            loginView.hideKeyboard()
            loginView.resetErrors()
        }
        // BAD_CREDENTIALS maps to setButtonsEnabled(true, false) and ACCOUNT_LOCKED to (true,
        // true); any value not listed changes nothing further.
        when (error) {
            LoginFailure.BAD_CREDENTIALS -> applyToView { loginView ->
                loginView.setButtonsEnabled(true, false)
            }
            LoginFailure.ACCOUNT_LOCKED -> applyToView { loginView ->
                loginView.setButtonsEnabled(true, true)
            }
            LoginFailure.USER_IS_DISABLED -> applyToView { loginView -> loginView.clearInputs() }
            LoginFailure.MAINTENANCEMODE -> applyToView { loginView -> loginView.showMaintenanceMode() }
            LoginFailure.GENERIC -> applyToView { loginView -> loginView.showLoginError() }
            else -> {
            }
        }
    }


    private fun loadLoginProfile() {
        // A null profile is handled exactly like a failed load.
        interactor.loadUserData(
            onSuccess = {
                data ->
                if (data != null) onLoginSuccess(data) else onProfileLoadFailed()

            },
            onError = {
                onProfileLoadFailed()
            }
        )
    }

    private fun onLoginSuccess(data: SubscriptionData) {
        // The list-merge request is loaded inside applyToView, so the same loginView is passed on
        // to the merge and completion steps.
        applyToView { loginView ->
            interactor.loadMyListMergeRequest(
                onSuccess = { request ->
                    submitMergeRequest(request, data, loginView)
                },
                onError = { completeLoginFlow(data, loginView) }
            )
        }
    }

    private fun submitMergeRequest(request: MergeMyListRequest, data: SubscriptionData, loginView: LoginView) {
        // The user's email is written into the request's customerNumber before it is submitted.
        request.customerNumber = data.email
        interactor.mergeMyList(
            request,
            onSuccess = {
                fetchAfterMerge(data, loginView)
            },
            onError = {
                completeLoginFlow(data, loginView)
            }
        )
    }

    private fun fetchAfterMerge(data: SubscriptionData, loginView: LoginView) {
        // The favourites update continues to completeLoginFlow whether it succeeds or fails.
        interactor.updateGuestFavourites(onSuccess = { completeLoginFlow(data, loginView) }, onError = { completeLoginFlow(data, loginView) })
    }

    private fun completeLoginFlow(data: SubscriptionData, loginView: LoginView) {
        // after a basket merge the cart of the stored guid is loaded before closing
        if (mergeRequired) {
            // After a merge, requestGuid loads the cart for the stored guid, and that call
            // dismisses the view; otherwise the view closes at once.
            runWhenConnected { requestGuid() }
        } else {
            dismissLoginView()
        }
        // Clears the last-sent state before periodic sending restarts with the logged-in email.
        firebaseRegisterToken.resetLastSent()
        firebaseRegisterToken.sendPeriodically(data.email)
        val houseNumber = data.houseNumber
        // The house number is shown only when the profile has one.
        if (houseNumber != null) {
            loginView.showHouseNumber(houseNumber)
        }
    }


    private fun onProfileLoadFailed() {
        // A failed or empty profile load closes the screen without showing an error.
        applyToView { loginView ->
            loginView.hideLoading()
            loginView.hideKeyboard()
            loginView.dismiss()
        }
    }

    private fun scheduleLogin(password: String, updatedEmail: String) {

        // performLogin runs through runWhenConnected; success continues to the profile load and
        // failure goes to showLoginError.
        runWhenConnected {
            performLogin(updatedEmail, password)
        }
    }

    private fun performLogin(updatedEmail: String, password: String) {
        interactor.login(
            updatedEmail,
            password,
            onSuccess = {
                loadLoginProfile()
            },
            onError = {
                    error ->
                showLoginError(error)
            }
        )
    }


}
