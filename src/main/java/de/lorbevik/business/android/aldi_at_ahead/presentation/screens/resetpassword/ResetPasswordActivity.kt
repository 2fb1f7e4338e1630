/*
 * Collects an email address for a password reset, passes it to the presenter, and shows the
 * presenter's results as field errors, a loader overlay or dialogs. onCreate reads an optional
 * prefilled email from the launching intent, inflates the layout, then runs setupViews and
 * setupListeners in that order. setupListeners creates the keyboard listener that onResume
 * attaches and onPause detaches. Back clicks, refresh callbacks and the success dialog's button
 * all end in closeScreen, which finishes the activity with a slide transition.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.resetpassword

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.RequiresApi
import androidx.databinding.DataBindingUtil
import app.databinding.EmailFormBinding
import app.databinding.ToolbarBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AccessibilityUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DialogFactory
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.KeyboardUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.KeyboardVisibilityListener
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewAnimations
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.disable
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.setEnabledState
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ToolbarViewModel
import de.lorbevik.business.android.aldi_at_ahead.utils.BackPressHandler
import de.lorbevik.business.android.aldi_at_ahead.utils.RefreshListener
import de.lorbevik.business.android.aldi_hu.R
import javax.inject.Inject

/**
 * View for the reset password screen.
 *
 * Reset Password screen consists of header, email input and reset password button.
 */

class ResetPasswordActivity : BaseMvpActivity<ResetPasswordPresenter>(), ResetPasswordView, RefreshListener {

  @Inject lateinit var resetPasswordPresenter: ResetPasswordPresenter

  private lateinit var binding: EmailFormBinding
  private var email: String? = null
  private var layoutListener: KeyboardVisibilityListener? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The extra is present only when the screen is started through the two-argument createIntent;
    // otherwise email stays null and the field starts empty.
    intent.extras?.run {
      email = getString(EMAIL_EXTRA)
    }
    // binding must be assigned here, because both setupViews and setupListeners read it.
    binding = DataBindingUtil.setContentView(this, R.layout.activity_reset_password)
    setupViews()
    setupListeners()
  }

  override fun onPause() {
    super.onPause()
    // Removing the listener here pairs with adding it in onResume, so it is attached only while
    // the screen is resumed; hiding the loader also clears any overlay left from a pending
    // request.
    binding.root.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    hideLoader()
  }

  override fun onResume() {
    super.onResume()
    BackPressHandler.registerBackPressListener(this, this)
    binding.root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
  }

  override fun hideKeyboard() {
    currentFocus?.let {
      KeyboardUtils.hideKeyboard(this, it)
    }
  }

  override fun getOfflineBanner(): ToolbarBinding {
    return binding.offlineOnlineBanner
  }

  override fun providePresenter(): ResetPasswordPresenter = resetPasswordPresenter

  override fun showCapitalLetterError() {
    binding.emailField.setErrorMessage(getString(R.string.login_email_capital_error_label))
  }

  override fun showIncorrectEmailError() {
    binding.emailField.setErrorMessage(getString(R.string.resetpassword_incorrectemail_label))
  }

  override fun hideLoader() = ViewAnimations.hideLoader(binding.overlay, binding.overlayLogo)

  /**
   * A refresh callback is handled like a back press, so the presenter closes the screen.
   */
  override fun onRefresh() {
      resetPasswordPresenter.onBackPressed()
  }

  override fun showLoader() {
    ViewAnimations.showLogoLoader(binding.overlay, binding.overlayLogo)
  }

  override fun showInvalidEmailError() {
    binding.emailField.setErrorMessage(getString(R.string.resetpassword_invalidemail_label))
  }

  override fun setConfirmEnabled(isEnabled: Boolean) {
    binding.confirmButton.setEnabledState(isEnabled)
  }

  /**
   * OnClickListener for Confirm Button.
   */
  private fun onConfirmClicked(view: View) {
    // The trimmed text is written back into the field so it shows exactly what gets submitted; the
    // presenter trims again with its validator before checking.
    binding.emailField.setText(binding.emailField.text.toString().trim())
    resetPasswordPresenter.submitEmail(binding.emailField.text)
  }

  /**
   * OnClickListener for Back Button.
   */
  private fun onBackClicked(view: View) {
    resetPasswordPresenter.onBackPressed()
  }

  /**
   * Called when the user clicks the ok button from the dialog window.
   */
  private fun onDialogOkClicked(view: View) {
    closeScreen()
  }

  /**
   * Sets up the views of the screen.
   *
   * - sets up top bar title
   * - sets the texts of the input fields
   */
  private fun setupViews() {
    applyStatusBarColor(R.color.white)
    binding.emailField.requestFocus()

    binding.toolbar.setViewModel(
        ToolbarViewModel.builder()
            .title(getString(R.string.resetpassword_screentitle_label))
            .leftIcon(R.drawable.ic_arrow_left, getString(R.string.accessibility_back_button))
            .build()
    )
    val confirmButton = binding.confirmButton
    // Confirm starts disabled and is enabled here only for a prefilled email that is not blank.
    // For example, an extra of "  " trims to empty and leaves the button disabled. After that, the
    // presenter sets the state as the text changes.
    confirmButton.disable()

    email?.let {
      binding.emailField.setText(it)
      if (it.trim().isNotEmpty())
        setConfirmEnabled(true)
    }

    with(binding) {
      emailField.setTitle(getString(R.string.resetpassword_youremail_label))
      emailField.setHint(getString(R.string.login_email_placeholder))
      confirmButton.setText(getString(R.string.resetpassword_confirm_button))
      infoHeader.text = getString(R.string.resetpassword_header_label)
    }

    // a11y
    run {
      AccessibilityUtils.setDescription(binding.emailField, getString(R.string.resetpassword_youremail_label))
      AccessibilityUtils.setDescription(binding.infoHeader, getString(R.string.resetpassword_header_label))
    }
  }

  /**
   * Sets up the listeners of the screen.
   */
  @SuppressLint("ClickableViewAccessibility")
  private fun setupListeners() {
    // Consumes touches so they don't pass through to the views in the background.
    binding.overlay.setOnTouchListener { v, event ->
      true
    }
    binding.emailField.setListener(object : EditTextLayout.EditTextListener {
      override fun onErrorVisibilityChanged(showError: Boolean) {
        // No-op
      }

      override fun onTextChanged(s: String) {
        // Each edit goes to the presenter, which either shows the capital-letter error or enables
        // confirm when the text is not empty.
        resetPasswordPresenter.validateEmailCapitals(s)
      }

      override fun onCleared() {
        // No-op
      }
    })
    binding.confirmButton.setOnClickListener { v -> onConfirmClicked(v) }
    binding.toolbar.setOnClickListenerLeftIcon { v -> onBackClicked(v) }
    // The listener is created after the views are bound, and onCreate finishes before onResume, so
    // onResume always adds a non-null listener.
    layoutListener = KeyboardVisibilityListener(binding.root, binding.confirmButton)
  }

  @RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
  override fun showResetEmailSent(email: String) {
    // The dialog's button calls onDialogOkClicked, which closes the screen after a successful
    // request.
    DialogFactory.createDefaultDialog(this, getString(R.string.resetpassword_dialogtitle_label),
        getString(R.string.resetpassword_dialogtext_label, email),
        getString(R.string.resetpassword_dialogbutton_button)
    ) { v -> onDialogOkClicked(v) }
  }

  override fun showError() {
    // No listener is passed, so unlike the success dialog this one does not close the screen and
    // the user can try again.
    DialogFactory.createDefaultDialog(this, getString(R.string.resetpassword_errortitle_label),
        getString(R.string.resetpassword_errordescription_label),
        getString(R.string.resetpassword_errortryagain_button),
        listener = null
    )
  }

  @RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
  override fun closeScreen() {
    // finish comes first, and the close transition is then overridden so the screen slides out to
    // the right while the previous one slides in from the left.
    finish()
    PermissionUtils.overrideActivityTransition(this,
        Activity.OVERRIDE_TRANSITION_CLOSE, R.anim.slide_left_in,
        R.anim.slide_right_out)
  }

  companion object {
    /**
     * This key is shared by createIntent and onCreate and must stay the same in both places.
     */
    private const val EMAIL_EXTRA = "EMAIL_EXTRA"

    @JvmStatic
    fun createIntent(context: Context): Intent {
      return Intent(context, ResetPasswordActivity::class.java)
    }

    /**
     * This variant prefills the email field. setupViews also enables confirm when the given
     * address is not blank.
     */
    fun createIntent(context: Context, email: String): Intent {
      return Intent(context, ResetPasswordActivity::class.java).putExtra(EMAIL_EXTRA, email)
    }
  }
}
