/*
 * Runs the login screen as the view half of a presenter pair. It inflates the data-bound layout
 * and routes field edits, focus changes, button taps, the toolbar icon and back presses to
 * LoginPresenter. The presenter answers through the LoginView overrides: error states, the loader
 * overlay, the maintenance dialog, or leaving the screen with a result or opening
 * ResetPasswordActivity. loginPresenter must already be injected when onCreate runs, because setup
 * reads it at once. The keyboard listener is built in onCreate, then added in onResume and removed
 * in onPause.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.login

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.annotation.RequiresApi
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil
import analytics2.AccountTracker
import app.databinding.ActivityLoginBinding
import databinding.LoginFooter
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.resetpassword.ResetPasswordActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AccessibilityUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewAnimations
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DialogFactory
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.KeyboardVisibilityListener
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.KeyboardUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.disable
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.enable
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.setEnabledState
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.hide
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.onClick
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ToolbarViewModel
import de.lorbevik.business.android.aldi_hu.R
import javax.inject.Inject

/**
 * Hands LoginPresenter to the generic base through getPresenter, and the offline/online banner
 * through getBinding.
 */
class LoginActivity : LoginMvpBase<LoginPresenter>(), LoginView {

    /**
     * Field injection; trackLoginPopup reads it during onCreate, so injection has to happen first.
     */
    @Inject
    lateinit var loginPresenter: LoginPresenter

    /**
     * Assigned in onCreate; any override that runs earlier would throw for an uninitialised
     * lateinit.
     */
    private lateinit var binding: ActivityLoginBinding
    /**
     * Null until setupInputListeners builds it; attached to the view tree only while resumed.
     */
    private var keyboardVisibilityListener: KeyboardVisibilityListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Sets the content view and returns the binding in one call; every setup step below reads
        // binding, so this must come first.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        applyStatusBarColor(R.color.white)
        // setupToolbar also fires the page-tracking call, which asks the presenter whether the
        // device is online.
        setupToolbar()
        setupInputListeners()

        // Hints, titles and labels are set in code from string resources.
        with(binding) {
            userIdInput.setHint(getString(R.string.login_email_placeholder))
            userIdInput.setTitle(getString(R.string.textfield_email_label))
            passwordInput.setHint(getString(R.string.login_password_placeholder))
            passwordInput.setTitle(getString(R.string.textfield_password_label))
            signInButton.setText(getString(R.string.login_signin_button))
            forgotPasswordTextview.text = getString(R.string.login_forgotpassword_link)
        }
        // Gives the sign-in button and the forgot-password link the same strings as accessibility
        // descriptions.
        setupButtonTexts()
        setupBackPressed()
    }

    /**
     * The callback is tied to this activity's lifecycle and enabled from the start, so the system
     * default of finishing on back is replaced; the presenter decides what happens, the same call
     * as the toolbar's left icon makes.
     */
    private fun setupBackPressed() {
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    loginPresenter.onForgotPasswordClicked()
                }
            },
        )
    }

    private fun setupButtonTexts() {
        AccessibilityUtils.setDescription(binding.signInButton, getString(R.string.login_signin_button))
        AccessibilityUtils.setDescription(
            binding.forgotPasswordTextview,
            getString(R.string.login_forgotpassword_link),
        )
    }

    private fun setupToolbar() {
        val aldiToolbar = binding.aldiToolbar
        // Title plus a left arrow with an accessibility label; the tap on that arrow is wired in
        // setupButtonListeners.
        val toolbarViewModel = ToolbarViewModel.builder().title(getString(R.string.login_screentitle_label))
            .leftIcon(
                R.drawable.ic_arrow_left,
                getString(R.string.accessibility_back_button),
            ).build()
        aldiToolbar.setViewModel(toolbarViewModel)
        // The end icon of the email field is hidden.
        binding.userIdInput.setEndIconVisible(false)
        trackLoginPopup()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupInputListeners() {
        // Consume all touches on this view
        binding.scrollView.setOnTouchListener { _, _ -> true }
        // Every keystroke goes to the presenter. Gaining focus notifies it. Finishing an edit
        // first resets the form locally and then notifies it, so anything the presenter shows in
        // response lands on a cleared form.
        binding.userIdInput.setListener(
            object : EditTextLayout.EditTextListener {
                override fun onTextChanged(text: String) {
                    loginPresenter.onEmailChanged(text)
                }

                override fun onFocusChanged(hasFocus: Boolean) {
                    if (hasFocus) {
                        loginPresenter.onRegisterClicked()
                    }
                }

                override fun onEditDone() {
                    showRegistrationForm()
                    loginPresenter.onBackPressed()
                }
            },
        )
        // Same wiring as the email field, with text sent to onPasswordChanged instead.
        binding.passwordInput.setListener(
            object : EditTextLayout.EditTextListener {
                override fun onTextChanged(text: String) {
                    loginPresenter.onPasswordChanged(text)
                }

                override fun onFocusChanged(hasFocus: Boolean) {
                    if (hasFocus) {
                        loginPresenter.onRegisterClicked()
                    }
                }

                override fun onEditDone() {
                    showRegistrationForm()
                    loginPresenter.onBackPressed()
                }
            },
        )
        setupButtonListeners()

        // Built here, before onResume registers it, so the add in onResume never receives null.
        keyboardVisibilityListener = KeyboardVisibilityListener(
            binding.root,
            binding.signInButton,
        )
    }

    private fun setupButtonListeners() {
        binding.forgotPasswordTextview.onClick { onForgotPasswordLinkClicked() }
        binding.aldiToolbar.setOnClickListenerLeftIcon { onBackClicked(it) }
        binding.signInButton.setOnClickListener { onSignInClicked(it) }
        // onEditorDone always returns true, which marks the editor action as handled, so the IME's
        // default action for the email field does not run.
        binding.userIdInput.setOnEditorActionListener { textView, _, _ ->
            onEditorDone(
                textView,
            )
        }
    }

    private fun onForgotPasswordLinkClicked() {
        // Opens the reset password screen when online (checkLoginSession -> showKeyboard).
        loginPresenter.checkLoginSession()
    }

    private fun onBackClicked(view: View) {
        loginPresenter.onForgotPasswordClicked()
    }

    private fun onSignInClicked(view: View) {
        binding.userIdInput.setText(binding.userIdInput.getText().trim())
        val userId = binding.userIdInput.getText()
        val password = binding.passwordInput.getText()

        loginPresenter.onLoginClicked(userId, password)
    }

    private fun onEditorDone(view: TextView): Boolean {
        loginPresenter.onHelpClicked()
        return true
    }

    /**
     * With showError set, both fields turn red, the button is disabled and the message picks the
     * brute-force or wrong-credentials text. isBruteForce matters only then. With showError false,
     * the error is cleared and the button re-enabled only if the password field has no error;
     * otherwise nothing changes.
     */
    override fun setButtonsEnabled(showError: Boolean, isBruteForce: Boolean) {
        if (showError) {
            binding.signInButton.disable()
            binding.userIdInput.showErrorState()
            binding.passwordInput.showErrorState()
            binding.loginErrorView.setText(
                if (isBruteForce) {
                    getString(R.string.login_bruteforcerror_label)
                } else {
                    getString(R.string.login_emailpassworderror_label)
                },
            )
            ViewAnimations.popIn(binding.loginErrorView)
        } else if (!binding.passwordInput.hasError()) {
            binding.signInButton.enable()
            binding.passwordInput.clearError()
            binding.loginErrorView.hide()
        }
    }

    /**
     * Clears all error visuals, then enables sign-in only when both fields hold text; with either
     * field empty the button state is left as it was.
     */
    override fun showRegistrationForm() {
        binding.userIdInput.clearError()
        binding.passwordInput.clearError()
        binding.loginErrorView.hide()
        binding.passwordInput.resetState()

        if (!TextUtils.isEmpty(binding.userIdInput.getText().toString())) {
            if (!TextUtils.isEmpty(binding.passwordInput.getText().toString())) {
                binding.signInButton.enable()
            }
        }
    }

    /**
     * Finishes with RESULT_CANCELED, then sets the close transition so the screen slides out to
     * the right.
     */
    @RequiresApi(34)
    override fun showForgotPassword() {
        setResult(RESULT_CANCELED)
        finish()
        PermissionUtils.overrideActivityTransition(
            activity = this,
            overrideType = OVERRIDE_TRANSITION_CLOSE,
            enterAnim = R.anim.slide_left_in,
            exitAnim = R.anim.slide_right_out,
        )
    }

    /**
     * Same visual path as the error branch of setButtonsEnabled, with the account-not-activated
     * message fixed.
     */
    override fun clearInputs() {
        binding.signInButton.disable()
        binding.userIdInput.showErrorState()
        binding.passwordInput.showErrorState()
        binding.loginErrorView.setText(
            getString(R.string.login_accountnotactivatederror_label),
        )
        ViewAnimations.popIn(binding.loginErrorView)
    }

    override fun onSkipRequested() {
        // The isInitialized check stops a call that arrives before injection from throwing.
        if (::loginPresenter.isInitialized) {
            loginPresenter.onViewCreated()
        }
    }

    override fun showPasswordHint() {
        binding.userIdInput.clearFocus()
        binding.passwordInput.clearFocus()
    }

    /**
     * Sends an empty page type and no previous page; the online flag comes from the presenter at
     * call time.
     */
    fun trackLoginPopup() {
        AccountTracker.trackPage(
            pageName = "Login_Popup",
            pageType = "",
            prevPageName = null,
            isOnline = loginPresenter.isOnline(),
        )
    }

    /**
     * Returns RESULT_OK with an empty Intent to the caller; the transition is set before finish.
     */
    @RequiresApi(34)
    override fun dismiss() {
        setResult(RESULT_OK, Intent())
        PermissionUtils.overrideActivityTransition(
            activity = this,
            overrideType = OVERRIDE_TRANSITION_CLOSE,
            enterAnim = R.anim.slide_left_in,
            exitAnim = R.anim.slide_right_out,
        )
        finish()
    }

    @RequiresApi(34)
    override fun showKeyboard() {
        // Opens the reset-password screen with the forward slide; this activity is not finished,
        // so back returns here.
        startActivity(ResetPasswordActivity.createIntent(this))
        PermissionUtils.overrideActivityTransition(
            activity = this,
            overrideType = OVERRIDE_TRANSITION_OPEN,
            enterAnim = R.anim.slide_right_in,
            exitAnim = R.anim.slide_left_out,
        )
    }

    override fun onPause() {
        super.onPause()

        // Pairs with the add in onResume so the listener is registered at most once and not while
        // paused; hiding the loader keeps the overlay from showing on return.
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(
            keyboardVisibilityListener,
        )
        hideLoader()
    }

    override fun onResume() {
        super.onResume()

        binding.root.viewTreeObserver.addOnGlobalLayoutListener(
            keyboardVisibilityListener,
        )
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so connection observation restarts each time the screen becomes
        // visible.
        loginPresenter.observeConnection()
    }

    override fun showEmailError(errorMessage: String) {
        binding.userIdInput.showError(errorMessage)
    }

    override fun showEmailUppercaseError() {
        binding.userIdInput.showError(getString(R.string.login_email_capital_error_label))
    }

    override fun resetErrors() {
        binding.userIdInput.clearError()
        binding.passwordInput.clearError()
        binding.loginErrorView.hide()
    }

    /**
     * Shows the maintenance dialog through showPrivacy.
     */
    override fun showMaintenanceMode() = showPrivacy()

    // The login form has no address field; the house number of the signed-in account is not shown
    // here.
    override fun showHouseNumber(houseNumber: String) {
    }

    override fun showOverlay() = showLoader()

    override fun hideLoading() = hideLoader()

    override fun showTerms() {
        // Hides the soft keyboard for whichever view holds focus; nothing happens if none does.
        currentFocus?.let { KeyboardUtils.hideKeyboard(this, it) }
    }

    override fun showPrivacy() {
        // Builds the maintenance dialog from an icon, title, description and OK label; its dismiss
        // callback calls onMaintenanceDismissed.
        DialogFactory.createMaintenanceDialog(
            this,
            AppCompatResources.getDrawable(this, R.drawable.maintenance),
            getString(R.string.app_maintenance_alert_title_text),
            getString(R.string.app_maintenance_alert_description_text),
            getString(R.string.label_okbutton),
        ) { onMaintenanceDismissed() }.show()
    }

    private fun onMaintenanceDismissed() {
    }

    override fun setLoadingVisible(visible: Boolean) {
        // The sign-in button's enabled state follows the flag directly.
        binding.signInButton.setEnabledState(visible)
    }

    override fun showSocialLogin() {
        // Puts the not-valid-email message on the email field.
        binding.userIdInput.showError(getString(R.string.login_emailerror_label_notvalid))
    }

    override fun showLoginError() {
        // Shows the same uppercase-email message as showEmailUppercaseError.
        binding.userIdInput.showError(getString(R.string.login_email_capital_error_label))
    }

    override fun navigateToHome() {
        // Hides the end icon of the password field.
        binding.passwordInput.setEndIconVisible(false)
    }

    override fun hideLoader() {
        // Both loader animations act on the scroll view and the overlay logo; showLoader and
        // hideLoader reverse each other.
        ViewAnimations.hideLoader(binding.scrollView, binding.overlayLogo)
    }

    override fun showLoader() {
        ViewAnimations.showLogoLoader(binding.scrollView, binding.overlayLogo)
    }

    override fun getBinding(): LoginFooter {
        return binding.offlineOnlineBanner
    }

    override fun getPresenter(): LoginPresenter {
        return loginPresenter
    }

    override fun hideKeyboard() {
        currentFocus?.let { KeyboardUtils.hideKeyboard(this, it) }
    }

    companion object {

        /**
         * Builds the launch intent with a boolean extra under "login_from_registration".
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            fromRegistration: Boolean,
        ): Intent {
            return Intent(context, LoginActivity::class.java).putExtra(
                "login_from_registration",
                fromRegistration,
            )
        }
    }
}
