/*
 * Hosts the steps that complete an account after a social sign-in. createIntent packs the sign-in
 * data into extras, and onCreate reads them back and passes them to the presenter. From then on
 * the presenter drives the screen through the view callbacks. Some callbacks swap the email,
 * username or password fragment into fragment_container under a fixed tag. Others find the
 * fragment showing by that tag and put an error on it, or set the toolbar and primary button.
 * Fragment listener callbacks send typed text and checkbox states back to the presenter, and the
 * flow ends by setting an OK or CANCELED result and finishing.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.social_login

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import analytics2.AccountTracker
import app.databinding.LoaderToolbarBinding
import app.databinding.ToolbarBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.email.RegistrationEmailFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.password.RegistrationPasswordFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.username.RegistrationUsernameFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DialogFactory
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.KeyboardUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewAnimations
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.disable
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.setEnabledState
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ToolbarViewModel
import de.lorbevik.business.android.aldi_at_ahead.utils.BackPressHandler
import de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.RefreshListener
import de.lorbevik.business.android.aldi_hu.R
import javax.inject.Inject
import login.LoginData

/**
 * Acts as the view for SocialLoginPresenter and as the listener for all three registration
 * fragments, so every user input passes through here on its way to the presenter.
 */
class SocialLoginActivity : SocialLoginBaseActivity<SocialLoginPresenter>(), SocialLoginView,
    RegistrationEmailFragment.EmailListener, RegistrationUsernameFragment.OnRegistrationUsernameListener,
    RegistrationPasswordFragment.PasswordListener, RefreshListener {

    /**
     * Set to true by showCredentialsPrompt and reset to false in onCreate. setEmailField tracks a
     * registration start only while it is false, so reaching the username step after the email
     * step does not track a second start.
     */
    private var registrationStarted = false

    @Inject
    lateinit var socialLoginPresenter: SocialLoginPresenter

    /**
     * Assigned in onCreate before any other member reads it. An earlier read would throw because
     * the property is lateinit.
     */
    private lateinit var binding: LoaderToolbarBinding

    /**
     * Built without a title in setupToolbar and rebuilt with a title by setSocialButtonsEnabled.
     */
    private lateinit var toolbarViewModel: ToolbarViewModel

    override fun getPresenter() = socialLoginPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setupToolbar and setupClickListeners, which both read binding.
        binding = DataBindingUtil.setContentView<LoaderToolbarBinding>(this, R.layout.activity_social_login)
        setupToolbar()
        setupClickListeners()
        // Without extras the presenter's initialize is never called from here.
        intent.extras?.let {
            // A missing key yields the given default, an empty string for texts and false for the
            // three flags. Each key matches one written by createIntent.
            val socialNetwork = CommonUtils.getBundleValueOrDefault(it, "extra_socialnetwork", "")
            val accessToken = CommonUtils.getBundleValueOrDefault(it, "extra_accesstoken", "")
            val socialUid = CommonUtils.getBundleValueOrDefault(it, "extra_socialuid", "")
            val email = CommonUtils.getBundleValueOrDefault(it, "extra_email", "")
            val emailMissing = CommonUtils.getBundleValueOrDefault(it, "extra_emailmissing", false)
            val usernameMissing = CommonUtils.getBundleValueOrDefault(it, "extra_usernamemissing", false)
            val passwordMissing = CommonUtils.getBundleValueOrDefault(it, "extra_secretmissing", false)
            socialLoginPresenter.initialize(
                socialNetwork,
                accessToken,
                socialUid,
                email,
                emailMissing,
                usernameMissing,
                passwordMissing
            )
        }
        // Cleared on every creation, so a recreated activity tracks a registration start again.
        registrationStarted = false
    }

    override fun getBinding(): ToolbarBinding? = null

    override fun onResume() {
        super.onResume()
        // Runs on every resume and passes this activity in both arguments. As a RefreshListener
        // its onRefresh forwards to presenter.onBack.
        BackPressHandler.registerBackPressListener(this, this)
    }

    private fun setupToolbar() {
        val backButtonContDesc = getString(R.string.accessibility_back_button)
        toolbarViewModel = ToolbarViewModel.builder()
            .navigationIcon(R.drawable.ic_arrow_left, backButtonContDesc)
            .build()
        binding.toolbar.setViewModel(toolbarViewModel)
    }

    private fun setupClickListeners() {
        // onEditorDone also calls onNext, so the keyboard action and this button advance the same
        // way.
        binding.primaryButton.setOnClickListener { socialLoginPresenter.onNext() }
        binding.toolbar.setOnClickListenerLeftIcon { socialLoginPresenter.onBack() }
    }

    override fun onEmailConfirmed(email: String) {
        socialLoginPresenter.onEmailTextChanged(email)
    }

    /**
     * Shows the duplicate-email label on the username fragment. It does nothing if that fragment
     * is not the one attached.
     */
    override fun hideLoading() {
        val screenTag = "registration_username_tag"
        showErrorMessage(screenTag, R.string.registration_emailerror_label_duplicate)
    }

    private fun showErrorMessage(screenTag: String, @StringRes resourceId: Int) {
        // If no fragment has this tag, the nullable cast gives null and no message is shown.
        val fragment = supportFragmentManager.findFragmentByTag(screenTag) as RegistrationUsernameFragment?
        fragment?.showUsernameError(getString(resourceId))
    }

    /**
     * Does not finish the activity. It puts the capital-letters email error on the email fragment,
     * passing false as the second argument.
     */
    override fun finishScreen() {
        val fragment = supportFragmentManager.findFragmentByTag("registration_email_tag") as? RegistrationEmailFragment
        fragment?.showErrorMessage(getString(R.string.login_email_capital_error_label), false)
    }

    override fun navigateBack() {
        val screenTag = "registration_username_tag"
        showErrorMessage(screenTag, R.string.registration_usererror_label_invalid)
    }

    override fun onUsernameFieldUnavailable() {
        socialLoginPresenter.markPasswordValid()
    }

    /**
     * Shows the username step. The button starts disabled, and setLoginButtonEnabled is what
     * enables it again.
     */
    override fun setEmailField(userName: String, isUsernameMissing: Boolean) {
        binding.primaryButton.disable()
        binding.primaryButton.setText(getString(R.string.social_createaccount_button))
        if (!registrationStarted) {
            AccountTracker.trackRegistrationStart()
        }
        val fragment = RegistrationUsernameFragment.newInstance(userName, isUsernameMissing)
        // Passing false selects the slide_right_in / slide_left_out animation pair in
        // replaceFragment.
        replaceFragment(fragment, "registration_username_tag", false)
    }

    /**
     * Callers must be on this API level, as must showNoInternet, which also ends with
     * overrideActivityTransition.
     */
    @RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    override fun showSocialAccountDialog(
        email: String,
        accessToken: String,
        network: String,
        trackRegistration: Boolean
    ) {
        // These four extras are the result the calling activity receives.
        val data = Intent().apply {
            putExtra("EMAIL_PREF", email)
            putExtra("ACCESS_TOKEN_PREF", accessToken)
            putExtra("NETWORK_PREF", network)
            putExtra("TRACKREGISTERATION_PREF", trackRegistration)
        }
        // The result has to be set before finish, because it is handed to the caller when the
        // activity finishes.
        setResult(Activity.RESULT_OK, data)
        KeyboardUtils.hideKeyboard(this, currentFocus)
        finish()
        PermissionUtils.overrideActivityTransition(this, 1, R.anim.slide_left_in, R.anim.slide_right_out)
    }

    @RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    override fun showNoInternet() {
        // Here the keyboard is hidden only when a view has focus. showSocialAccountDialog and
        // showGenericError pass currentFocus without checking it.
        if (currentFocus != null) {
            KeyboardUtils.hideKeyboard(this, currentFocus)
        }
        setResult(Activity.RESULT_CANCELED)
        finish()
        PermissionUtils.overrideActivityTransition(this, 1, R.anim.slide_left_in, R.anim.slide_right_out)
    }

    override fun showWelcome() {
        binding.primaryButton.disable()
        val screenTag = "registration_username_tag"
        showErrorMessage(screenTag, R.string.registration_usererror_BruteForce_BlockB_label)
    }

    /**
     * Shows the general error dialog with an empty message. showConfirmation uses the same title
     * and button with the missing-field text.
     */
    override fun showRegisterScreen() {
        val title = getString(R.string.registration_generalerror_label)
        val message = ""
        val confirmButton = getString(R.string.registration_dismiss_button)
        DialogFactory.createDefaultDialog(this, title, message, confirmButton, null)
    }

    override fun showSignInForm() {
        binding.primaryButton.disable()
        val screenTag = "registration_username_tag"
        showErrorMessage(screenTag, R.string.registration_usererror_BruteForce_BlockA_label)
    }

    override fun showPasswordReset() {
        val screenTag = "registration_username_tag"
        showErrorMessage(screenTag, R.string.registration_usererror_label_duplicate)
    }

    /**
     * Puts the not-valid email error on the email fragment, passing true where finishScreen passes
     * false.
     */
    override fun hideKeyboard() {
        val fragment = supportFragmentManager.findFragmentByTag("registration_email_tag") as? RegistrationEmailFragment
        fragment?.showErrorMessage(getString(R.string.social_emailerror_label_notvalid), true)
    }

    /**
     * Only hides the keyboard and shows nothing.
     */
    override fun showGenericError() {
        KeyboardUtils.hideKeyboard(this, currentFocus)
    }

    override fun clearFields() {
        val fragment = supportFragmentManager.findFragmentByTag("registration_email_tag") as RegistrationEmailFragment?
        fragment?.trimEmailInput()
    }

    /**
     * Shows the password step for this email, with an empty first argument and both flags true.
     */
    override fun showEmailError(email: String) {
        binding.primaryButton.setText(getString(R.string.social_nextstep_button))
        val fragment = RegistrationPasswordFragment.newInstanceWithEmail("", true, true, email)
        replaceFragment(fragment, "registration_secret_tag", false)
    }

    /**
     * true puts the invalid-password error on the password fragment, and false clears it. Either
     * way nothing happens unless that fragment is attached.
     */
    override fun setProgressVisible2(isInvalid: Boolean) {
        val fragment = supportFragmentManager.findFragmentByTag("registration_secret_tag") as RegistrationPasswordFragment?
        if (isInvalid) {
            fragment?.showPasswordError(R.string.social_passworderror_label_notvalid)
        } else {
            fragment?.clearPasswordError()
        }
    }

    /**
     * true sets the password screen title, and false sets the general one. The back icon is added
     * again because the whole view model is replaced.
     */
    override fun setSocialButtonsEnabled(isPasswordScreen: Boolean) {
        val titleResId = if (isPasswordScreen) {
            R.string.social_passwordsceentitle_label
        } else {
            R.string.social_screentitle_label
        }
        toolbarViewModel = ToolbarViewModel.builder()
            .title(getString(titleResId))
            .navigationIcon(R.drawable.ic_arrow_left, getString(R.string.accessibility_back_button))
            .build()
        binding.toolbar.setViewModel(toolbarViewModel)
    }

    override fun showConfirmation() {
        val title = getString(R.string.registration_generalerror_label)
        val message = getString(R.string.social_login_inputfield_missing_error)
        val confirmButton = getString(R.string.registration_dismiss_button)
        DialogFactory.createDefaultDialog(this, title, message, confirmButton, null)
    }

    /**
     * Shows the email step and marks registration as started. A start is tracked here only when
     * the username is not missing. In that case the same flag selects the slide_left_in /
     * slide_right_out animations.
     */
    override fun showCredentialsPrompt(email: String, socialNetwork: String, isUsernameMissing: Boolean) {
        registrationStarted = true
        if (!isUsernameMissing) {
            AccountTracker.trackRegistrationStart()
        }
        binding.primaryButton.setText(getString(R.string.social_nextstep_button))
        val fragment = RegistrationEmailFragment.newInstance(email, socialNetwork, true)
        replaceFragment(fragment, "registration_email_tag", isUsernameMissing)
    }

    override fun setLoginButtonEnabled(enabled: Boolean) {
        binding.primaryButton.setEnabledState(enabled)
    }

    /**
     * Each checkbox maps to one presenter setter: terms to setUserNameValid, privacy to
     * setPasswordValid, the combined box to setEmailValid, newsletter to setHasUserName, direct
     * marketing to setHasPasswordRule, and newsletter plus direct marketing to setTermsAccepted.
     */
    override fun onTermsChecked(isChecked: Boolean) {
        socialLoginPresenter.setUserNameValid(isChecked)
    }

    override fun onUsernameTextChanged(userName: String) {
        socialLoginPresenter.onEmailChanged(userName)
    }

    override fun onPrivacyChecked(isChecked: Boolean) {
        socialLoginPresenter.setPasswordValid(isChecked)
    }

    override fun onCombinedCheckboxChecked(isChecked: Boolean) {
        socialLoginPresenter.setEmailValid(isChecked)
    }

    override fun onNewsletterChecked(isChecked: Boolean) {
        socialLoginPresenter.setHasUserName(isChecked)
    }

    override fun onDirectMarketingChecked(isChecked: Boolean) {
        socialLoginPresenter.setHasPasswordRule(isChecked)
    }

    override fun onNewsletterDirectMarketingChecked(isChecked: Boolean) {
        socialLoginPresenter.setTermsAccepted(isChecked)
    }

    override fun onSkipRequested() {
        // Can run before injection has set the presenter; the check avoids reading it unset.
        if (::socialLoginPresenter.isInitialized) {
            socialLoginPresenter.refreshContent()
        }
    }

    override fun onEditorDone() {
        socialLoginPresenter.onNext()
    }

    override fun onPasswordEntered(password: String) {
        socialLoginPresenter.onPasswordChanged(password)
    }

    /**
     * Behaves the same as the toolbar's left icon.
     */
    override fun onRefresh() {
        socialLoginPresenter.onBack()
    }

    private fun replaceFragment(fragment: Fragment, screenTag: String, isForward: Boolean) {
        // The button animation runs even when the activity is finishing and no fragment is
        // replaced.
        ViewAnimations.popIn(binding.primaryButton)
        supportFragmentManager.beginTransaction().apply {
            if (isForward) {
                setCustomAnimations(R.anim.slide_left_in, R.anim.slide_right_out)
            } else {
                setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out)
            }
            // Once finish has been called, for example by showSocialAccountDialog, no transaction
            // is committed.
            if (!isFinishing) {
                replace(R.id.fragment_container, fragment, screenTag)
                commit()
            }
        }
    }

    companion object {

        @JvmStatic
        fun createIntent(loginData: LoginData): Intent {
            val intent = Intent(loginData.context, SocialLoginActivity::class.java)
            intent.putExtra("extra_socialnetwork", loginData.socialNetwork)
            intent.putExtra("extra_accesstoken", loginData.accessToken)
            intent.putExtra("extra_socialuid", loginData.socialUid)
            intent.putExtra("extra_email", loginData.email)
            intent.putExtra("extra_emailmissing", loginData.isEmailMissing)
            intent.putExtra("extra_usernamemissing", loginData.isUsernameMissing)
            intent.putExtra("extra_secretmissing", loginData.isPasswordMissing)
            return intent
        }
    }
}
