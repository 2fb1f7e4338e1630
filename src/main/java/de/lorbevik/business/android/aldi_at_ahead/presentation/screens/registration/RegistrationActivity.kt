/*
 * Runs a three-step registration flow in one activity: an email step, a password step and a
 * username step with consent checkboxes. Each step is a fragment swapped into one container under
 * a fixed tag. Fragment callbacks and the shared bottom button forward user input to the injected
 * presenter. The presenter drives the screen back through the view methods, which find the current
 * fragment by its tag and do nothing when another step is shown. onCreate must run before anything
 * else, because it creates the binding and the keyboard listener that onResume and onPause attach
 * and detach.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.annotation.RequiresApi
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.email.RegistrationEmailFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.password.RegistrationPasswordFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.username.RegistrationUsernameFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AccessibilityUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ClickDebounceListener
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DialogFactory
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.KeyboardUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.KeyboardVisibilityListener
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewAnimations
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.WindowUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.disable
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.setEnabledState
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ToolbarViewModel
import de.lorbevik.business.android.aldi_at_ahead.utils.BackPressHandler
import de.lorbevik.business.android.aldi_at_ahead.utils.RefreshListener
import de.lorbevik.business.android.aldi_hu.R
import analytics2.AccountEvents
import analytics2.AccountTracker
import analytics2.PageEventTracker
import app.databinding.ActivityRegistrationBinding
import app.databinding.ToolbarBinding
import review.ReviewManagerProvider
import javax.inject.Inject

/**
 * This activity represents the registration screen.
 */
class RegistrationActivity : BaseRegistrationActivity<RegistrationPresenter>(),
    RegistrationView,
    RegistrationEmailFragment.EmailListener,
    RegistrationPasswordFragment.PasswordListener,
    RegistrationUsernameFragment.OnRegistrationUsernameListener,
    RefreshListener {

    /**
     * createPresenter returns this same instance, so the base class and this activity always work
     * with one presenter object.
     */
    @Inject
    lateinit var registrationPresenter: RegistrationPresenter
    /**
     * Set in onCreate by DataBindingUtil; every view access in this class goes through it, so no
     * view method may run before onCreate.
     */
    private lateinit var binding: ActivityRegistrationBinding
    /**
     * Assigned only in showRateAppPopup and read only in launchReviewFlow3, which runs from that
     * method's completion listener, so it is always set when read.
     */
    private lateinit var reviewManager: ReviewManager
    /**
     * Built in setupListeners from the root view and the bottom button; onResume adds it to the
     * root's global layout observer and onPause removes it, so it is registered only while the
     * activity is resumed.
     */
    private lateinit var keyboardLayoutListener: KeyboardVisibilityListener
    override fun createPresenter(): RegistrationPresenter {
        return registrationPresenter
    }

    /**
     * Gives the base class the offline/online banner that is part of this layout.
     */
    override fun getOfflineBanner(): ToolbarBinding {
        return binding.offlineOnlineBanner
    }

    /**
     * Hides the keyboard and closes the screen with a cancelled result.
     */
    @RequiresApi(34)
    override fun closeRegistration() {
        // currentFocus may be null when no view has focus; it is passed through unchanged.
        KeyboardUtils.hideKeyboard(this@RegistrationActivity, currentFocus)
        setResult(Activity.RESULT_CANCELED)
        finish()
        // Called after finish and applies the slide_left_in/slide_right_out pair, the same pair
        // showFragment uses when its flag is true.
        PermissionUtils.overrideActivityTransition(
            this@RegistrationActivity,
            Activity.OVERRIDE_TRANSITION_CLOSE,
            R.anim.slide_left_in,
            R.anim.slide_right_out
        )
    }

    /**
     * Hides the keyboard and forwards the back navigation to the presenter.
     */
    override fun onRefresh() {
        // Makes the same presenter call as the toolbar back icon wired in setupListeners, so both
        // back paths lead to the same handling; only this one also hides the keyboard.
        KeyboardUtils.hideKeyboard(this@RegistrationActivity, currentFocus)
        registrationPresenter.onBackPressed()
    }

    /**
     * Forwards the entered email to the presenter.
     *
     * @param email the entered email address.
     */
    override fun onEmailConfirmed(email: String) {
        registrationPresenter.onEmailChanged(email)
    }

    /**
     * Shows secret step in registration flow which requests the user to set a password.
     */
    override fun showPasswordInput(password: String, backPressed: Boolean) {
        // Resets the label to the next-step text, because showDetails sets the create-account text
        // and this step can be reached again by a back navigation.
        binding.generalButton.setText(getString(R.string.registration_nextstep_button))
        // The content description gets the same text, so screen readers announce the current
        // label.
        AccessibilityUtils.setDescription(
            binding.generalButton,
            getString(R.string.registration_nextstep_button)
        )
        // !backPressed becomes showFragment's animation flag: a forward move (backPressed false)
        // uses slide_left_in/slide_right_out, and a back move uses the reverse pair.
        showFragment(
            RegistrationPasswordFragment.newInstance(
                password,
                false,
                false
            ),
            "registration_secret_tag",
            !backPressed
        )
    }

    override fun showAccountBlocked() {
        // The button stays disabled until the presenter calls setSubmitEnabled(true).
        binding.generalButton.disable()
        // The message only appears while the username fragment is shown; otherwise
        // showUsernameMessage does nothing and only the disabled button remains.
        showUsernameMessage(R.string.registration_usererror_BruteForce_BlockA_label)
    }

    /**
     * Works like showAccountBlocked but shows the second block message; it is not a view interface
     * override, so only callers holding this concrete class can reach it.
     */
    fun showBruteForceBlockB() {
        binding.generalButton.disable()
        showUsernameMessage(R.string.registration_usererror_BruteForce_BlockB_label)
    }

    /**
     * Forwards the entered password to the presenter.
     */
    override fun onPasswordEntered(password: String) {
        registrationPresenter.onPasswordChanged(password)
    }

    /**
     * Shows the username step of the registration flow.
     */
    override fun showDetails(
        isForward: Boolean,
        isNativeAppCampaign: Boolean,
        isNewsletterSubscribed: Boolean,
        setPrivacyChecked: Boolean,
        isNewsletterCampaignSelected: Boolean,
        isCustomerMatched: Boolean,
        isDirectMarketingCombined: Boolean,
        isPasswordReset: Boolean,
        userName: String
    ) {
        // The last step relabels the button with the create-account text; showPasswordInput sets
        // it back when the user goes back.
        binding.generalButton.setText(getString(R.string.registration_createaccount_button))
        AccessibilityUtils.setDescription(
            binding.generalButton,
            getString(R.string.registration_createaccount_button)
        )

        // The username and all selection flags go into the new fragment, so each rebuild of this
        // step starts from the values the presenter passed in.
        val usernameFragment =
            RegistrationUsernameFragment.newInstanceWithSelections(
                userName,
                isNativeAppCampaign,
                isNewsletterSubscribed,
                setPrivacyChecked,
                isNewsletterCampaignSelected,
                isCustomerMatched,
                isDirectMarketingCombined,
                isPasswordReset
            )

        // isForward maps directly onto the animation flag. For example, true gives slide_left_in
        // for the entering username fragment and slide_right_out for the leaving password
        // fragment.
        showFragment(usernameFragment, "registration_username_tag", isForward)
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        // This is the only path in this class that re-enables the bottom button after disable() in
        // the two block methods.
        binding.generalButton.setEnabledState(enabled)
    }

    override fun setEmail(email: String) {
        // A fresh email fragment with the given email replaces the current step, always with the
        // forward animation.
        val emailFragment = RegistrationEmailFragment.newInstance(email, null, false)
        showFragment(emailFragment, "registration_email_tag", true)
    }

    override fun hideEmailError() {
        // The tag lookup returns null when another step is shown, and the safe cast also gives
        // null if the tag holds another type, so the call is skipped instead of failing.
        val fragment: RegistrationEmailFragment? = supportFragmentManager
            .findFragmentByTag("registration_email_tag") as? RegistrationEmailFragment

        fragment?.trimEmailInput()
    }

    override fun setEmailValid(isLoading: Boolean) {
        // The presenter's flag is passed to the fragment unchanged.
        val fragment: RegistrationEmailFragment? = supportFragmentManager
            .findFragmentByTag("registration_email_tag") as? RegistrationEmailFragment

        fragment?.setEditEnabled(isLoading)
    }

    fun logAnalyticsAction() {
        AccountTracker.trackRegistrationSubmit()
    }

    override fun onUsernameFieldUnavailable() {
        // The username fragment calls this when its username field is unavailable, and the
        // activity then reports the form to the presenter as validated.
        registrationPresenter.onFormValidated()
    }

    override fun showUnspecifiedError() {
        // Every generic failure ends here: showUnknownError, showGenericFieldError and
        // showUserNotVerified all delegate to this method. The dialog gets an empty message and
        // null as its last argument.
        val title = getString(R.string.registration_generalerror_label)
        val positiveText = getString(R.string.registration_dismiss_button)
        DialogFactory.createDefaultDialog(
            this,
            title,
            "",
            positiveText,
            null
        )
    }

    override fun showEmailError() {
        val fragment: RegistrationEmailFragment? = supportFragmentManager
            .findFragmentByTag("registration_email_tag") as? RegistrationEmailFragment
        // The error is shown only while the email step is current; this call passes true as the
        // second argument, and the caps error passes false.
        if (fragment != null) {
            val errorMessage = getString(R.string.registration_emailerror_label_notvalid)
            fragment.showErrorMessage(errorMessage, true)
        }
    }

    override fun showEmailCapsError() {
        val fragment: RegistrationEmailFragment? = supportFragmentManager
            .findFragmentByTag("registration_email_tag") as? RegistrationEmailFragment
        if (fragment != null) {
            // The capital-letters message reuses a string resource from the login screen.
            val errorMessage = getString(R.string.login_email_capital_error_label)
            fragment.showErrorMessage(errorMessage, false)
        }
    }

    override fun showDuplicateEmailError() {
        // A duplicate email is reported through the username fragment, so it is visible only while
        // that step is shown.
        showUsernameMessage(R.string.registration_emailerror_label_duplicate)
    }

    override fun showValidationError() {
        showUsernameMessage(R.string.registration_usererror_label_invalid)
    }

    override fun showConflictError() {
        showUsernameMessage(R.string.registration_usererror_label_duplicate)
    }

    fun showUsernameValid() {
        applyUsernameState(0)
    }

    fun clearUsernameError() {
        applyUsernameState(1)
    }

    override fun setPasswordValid(enabled: Boolean) {
        // Uses the same tag as showPasswordInput; if the two strings ever differ, every lookup
        // quietly finds nothing.
        val fragment: RegistrationPasswordFragment? = supportFragmentManager
            .findFragmentByTag("registration_secret_tag") as? RegistrationPasswordFragment

        fragment?.setPasswordEnabled(enabled)
    }

    override fun setLoading(isLoading: Boolean) {
        val fragment: RegistrationPasswordFragment? = supportFragmentManager
            .findFragmentByTag("registration_secret_tag") as? RegistrationPasswordFragment

        // One flag drives both the error visibility and the validation display of the password
        // fragment.
        fragment?.setPasswordErrorVisible(isLoading)
        fragment?.showPasswordValidation(isLoading)
    }

    @RequiresApi(34)
    override fun showRegisteredEmail(email: String) {
        val intent = Intent()

        // The caller must read the email from the RESULT_OK intent under this same extra key.
        intent.putExtra("extra_registration_confirmation_email_tag", email)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun showRateAppPopup() {
        // A new manager is fetched on each call and kept in the field so launchReviewFlow3 can use
        // it later.
        reviewManager = ReviewManagerProvider.getInstance(this@RegistrationActivity)
        val task = reviewManager.requestReviewFlow()
        task.addOnCompleteListener {
            // When the request fails, nothing happens and no error is shown.
            if (it.isSuccessful) {
                launchReviewFlow3(it)
            }
        }
    }

    private fun launchReviewFlow3(task: Task<ReviewInfo>) {
        // Reading result is done only after the caller checked isSuccessful, because reading the
        // result of a failed task throws.
        val reviewInfo = task.result
        val reviewFlow = reviewManager.launchReviewFlow(this@RegistrationActivity, reviewInfo)
        // The empty listener means the outcome of the review flow is not used.
        reviewFlow.addOnCompleteListener { }
    }

    override fun showLoader() {
        ViewAnimations.showLogoLoader(binding.overlay, binding.overlayLogo)
    }

    override fun hideOverlay() {
        // onPause also calls this, so an open loader does not stay up after the activity leaves
        // the foreground.
        ViewAnimations.hideLoader(binding.overlay, binding.overlayLogo)
    }

    override fun onEditorDone() {
        // The keyboard's done action submits through the same presenter call as
        // onUsernameSubmitted.
        registrationPresenter.onSubmitClicked()
    }

    fun logEvent() {
        AccountEvents.INSTANCE.trackAccountSubscription()
    }

    fun trackScreen() {
        // Records a page view with the session id and online state read from the presenter at call
        // time; setupToolbar calls it once for each onCreate.
        PageEventTracker.trackPageView(
            "registration",
            "",
            null,
            null,
            registrationPresenter.getAdobeSessionId(),
            registrationPresenter.isOnline(),
            ""
        )
    }
    private fun setupToolbar() {
        // Puts an empty email step into the container with replace. If the activity is recreated,
        // this swaps out whatever fragment the restored manager put there instead of stacking on
        // top of it.
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(
            R.id.fragment_container,
            RegistrationEmailFragment.newInstance("", null, false),
            "registration_email_tag"
        )

        fragmentTransaction.commit()

        // The toolbar shows a title and a back arrow; setupListeners finds that arrow by
        // R.id.left_icon and wires its click.
        binding.toolbar.setViewModel(ToolbarViewModel.builder()
            .title(getString(R.string.registration_screentitle_label))
            .leftIcon(R.drawable.ic_arrow_left, getString(R.string.accessibility_back_button))
            .build())
        trackScreen()
    }

    /**
     * @param addToBackStack selects the direction of the slide animation
     */
    private fun showFragment(fragment: Fragment, tag: String, addToBackStack: Boolean) {
        // Each step change animates the bottom button; the first email step added in setupToolbar
        // does not go through this method.
        ViewAnimations.popIn(binding.generalButton)
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        if (addToBackStack) {
            fragmentTransaction.setCustomAnimations(
                R.anim.slide_left_in,
                R.anim.slide_right_out
            )
        } else {
            fragmentTransaction.setCustomAnimations(
                R.anim.slide_right_in,
                R.anim.slide_left_out
            )
        }
        // replace removes the current step, and no transaction in this class calls addToBackStack.
        // System back therefore never pops steps, and going back is handled through the presenter.
        fragmentTransaction.replace(R.id.fragment_container, fragment, tag)
            .commit()
    }

    /**
     * The resource is resolved to text here, so the fragment receives a ready string; if the
     * username step is not shown, the message is dropped.
     */
    private fun showUsernameMessage(@StringRes errorCode: Int) {
        val fragment: RegistrationUsernameFragment? = supportFragmentManager
            .findFragmentByTag("registration_username_tag") as? RegistrationUsernameFragment

        fragment?.showUsernameError(getString(errorCode))
    }

    // 0 marks the username as valid, any other value clears its error
    private fun applyUsernameState(state: Int) {
        val fragment: RegistrationUsernameFragment? = supportFragmentManager
            .findFragmentByTag("registration_username_tag") as? RegistrationUsernameFragment

        if (fragment != null) {
            // Both states clear a shown error; the fragment then shows the field's own state.
            fragment.updateValidationErrors()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupListeners() {
        // Returning true takes every touch on the overlay, so taps made while the loader shows
        // never reach the views below it.
        binding.overlay.setOnTouchListener { _: View?, _: MotionEvent? -> true }
        // A button tap calls onContinueClicked, while the keyboard's done action and
        // onUsernameSubmitted call onSubmitClicked.
        binding.generalButton.setOnClickListener {
            registrationPresenter.onContinueClicked()
        }

        // findViewById returns null if the toolbar has no such icon, and the let then leaves back
        // navigation unwired.
        val backIcon = binding.toolbar.findViewById<View>(R.id.left_icon)
        backIcon?.let {
            WindowUtils.setOnClickAction(it, object : ClickDebounceListener.ApplyCallback {
                override fun apply() {
                    registrationPresenter.onBackPressed()
                }
            })
        }

        // Created here and attached only in onResume, which always runs after onCreate.
        keyboardLayoutListener = KeyboardVisibilityListener(binding.root, binding.generalButton)
    }

    /**
     * On username text was changed the fragment listener updates the presenter.
     */
    override fun onUsernameTextChanged(userName: String) {
        userName?.let {
            registrationPresenter.onUserNameChanged(it)
        }
    }

    /**
     * On privacy checkbox was clicked the fragment listener updates the presenter.
     */
    override fun onPrivacyChecked(privacyChecked: Boolean) {
        registrationPresenter.onOptInNewsletterChanged(privacyChecked)
    }

    /**
     * On newsletter checkbox was clicked the fragment listener updates the presenter.
     */
    override fun onNewsletterChecked(newsletterChecked: Boolean) {
        registrationPresenter.onOptInPushChanged(newsletterChecked)
    }

    fun onUsernameSubmitted() {
        registrationPresenter.onSubmitClicked()
    }

    /**
     * On newsletter campaign selected and the fragment listener updates the presenter.
     */
    override fun onNewsletterDirectMarketingChecked(newsletterDirectMarketingChecked: Boolean) {
        registrationPresenter.onOptInSMSChanged(newsletterDirectMarketingChecked)
    }

    /**
     * On direct marketing campaign selected and the fragment listener updates the presenter.
     */
    override fun onDirectMarketingChecked(directMarketingChecked: Boolean) {
        registrationPresenter.onOptInEmailChanged(directMarketingChecked)
    }

    /**
     * The combined checkbox sets terms acceptance in the presenter, while onTermsChecked goes to
     * the partner opt-in handler.
     */
    override fun onCombinedCheckboxChecked(isCombinedCheckboxChecked: Boolean) {
        registrationPresenter.onTermsAcceptedChanged(isCombinedCheckboxChecked)
    }

    /**
     * On terms of service checkbox was clicked the fragment listener updates the presenter.
     */
    override fun onTermsChecked(termsChecked: Boolean) {
        registrationPresenter.onOptInPartnerChanged(termsChecked)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including a return from the background, so the initial data is
        // loaded again each time the screen becomes visible.
        registrationPresenter.loadInitialData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setupToolbar and setupListeners, which both read it.
        binding = DataBindingUtil.setContentView(
            this@RegistrationActivity,
            R.layout.activity_registration
        )
        applyStatusBarColor(R.color.white)

        setupToolbar()
        setupListeners()
        // Sets the first label through the binding variable; later steps change it directly with
        // setText.
        binding.setButtonText(getString(R.string.registration_nextstep_button))
    }

    override fun onResume() {
        super.onResume()
        // Registered again on every resume, with this activity, which implements RefreshListener,
        // passed for both arguments.
        BackPressHandler.registerBackPressListener(this, this)
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(keyboardLayoutListener)
    }

    override fun onPause() {
        super.onPause()
        binding.root
            .viewTreeObserver.removeOnGlobalLayoutListener(
                keyboardLayoutListener
            )
        hideOverlay()
    }

    override fun showServiceUnavailable() {
        val title = getString(R.string.app_maintenance_alert_title_text)
        val description = getString(R.string.app_maintenance_alert_description_text)
        // getDrawable may return null, and the dialog factory receives the nullable value as it
        // is.
        val maintenance: Drawable? = AppCompatResources.getDrawable(this, R.drawable.maintenance)
        val okButtonText = this@RegistrationActivity
            .getString(R.string.label_okbutton)
        // The empty lambda means pressing OK triggers nothing in this activity.
        val alertDialog = DialogFactory.createMaintenanceDialog(
            this, maintenance, title, description,
            okButtonText,
            { }
        )
        alertDialog.show()
    }

    override fun showUnknownError() {
        showUnspecifiedError()
    }

    override fun showGenericFieldError() {
        showUnspecifiedError()
    }

    override fun showUserNotVerified() {
        showUnspecifiedError()
    }

    /** Asks for the notification permission (Android 13 on) after a push opt-in. */
    override fun requestPushPermission() {
        // The request is made only when the helper reports that the permission is still needed;
        // otherwise the call does nothing.
        if (PermissionUtils.needsNotificationPermission(this)) {
            androidx.core.app.ActivityCompat.requestPermissions(
                this, arrayOf("android.permission.POST_NOTIFICATIONS"), REQUEST_PUSH_PERMISSION
            )
        }
    }

    companion object {
        /**
         * Request code passed to requestPermissions; the permission result comes back to the
         * activity with this same code.
         */
        private const val REQUEST_PUSH_PERMISSION = 1001
        @JvmStatic
        fun createIntent(context: Context, isLoginFlow: Boolean): Intent {
            val intent = Intent(context, RegistrationActivity::class.java)
            // Whatever starts this screen sets the flag under this key, and any reader must use
            // the same key.
            intent.putExtra("registration_from_login", isLoginFlow)
            return intent
        }
    }
}
