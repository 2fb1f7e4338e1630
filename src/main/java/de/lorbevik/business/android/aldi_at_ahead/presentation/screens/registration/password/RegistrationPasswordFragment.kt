/*
 * Shows the password step of registration and reports every password change and IME action to the
 * host through PasswordListener. onCreate reads the creation arguments before onCreateView. There,
 * configureInput uses them to prefill the field, choose the IME action and set the social binding,
 * and the social flag picks the title and hint. RegistrationPasswordPresenter decides, through
 * setPasswordVisible, whether the password field is shown at all. The validation and error methods
 * write to passwordLayout and passwordError, so they are only valid after onCreateView has created
 * the binding.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.password

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.annotation.RequiresApi
import androidx.annotation.StringRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import app.databinding.RegistrationPasswordBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.resetpassword.ResetPasswordActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.KeyboardUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.hide
import de.lorbevik.business.android.aldi_hu.R
import javax.inject.Inject

class RegistrationPasswordFragment : PasswordBaseFragment(), PasswordView {

  /**
   * The hosting context implements this, which onAttach enforces. onPasswordEntered gets the full
   * current text after each change, and onEditorDone fires on any IME action.
   */
  interface PasswordListener {

    fun onPasswordEntered(password: String)

    fun onEditorDone()
  }

  @Inject
  lateinit var registrationPasswordPresenter: RegistrationPasswordPresenter

  private var listener: PasswordListener? = null
  private lateinit var binding: RegistrationPasswordBinding

  /**
   * These are filled in onCreate from the arguments. socialEmail stays "" when the fragment is
   * built with newInstance, which stores no email.
   */
  private var secret = ""
  private var social: Boolean = false
  private var lastStep: Boolean = false
  private var socialEmail: String = ""

  companion object {
    /**
     * showDone becomes lastStep, which switches the keyboard action from Next to Done.
     */
    fun newInstance(password: String, isSocial: Boolean, showDone: Boolean): RegistrationPasswordFragment =
      RegistrationPasswordFragment().apply {
        arguments = Bundle().apply {
          putString("argument_registration_secret", password)
          putBoolean("argument_registration_social", isSocial)
          putBoolean("argument_registration_laststep", showDone)
        }
      }

    /**
     * Same as newInstance, plus the email that the forgot-password link passes to the reset
     * screen.
     */
    fun newInstanceWithEmail(
      password: String,
      isSocial: Boolean,
      showDone: Boolean,
      email: String
    ): RegistrationPasswordFragment =
      RegistrationPasswordFragment().apply {
        arguments = Bundle().apply {
          putString("argument_registration_secret", password)
          putBoolean("argument_registration_social", isSocial)
          putString("argument_registration_social_email", email)
          putBoolean("argument_registration_laststep", showDone)
        }
      }
  }

  private fun configureInput() {
    binding.passwordLayout.setText(secret)
    // For example, newInstance("", false, true) gives an empty field with a Done key, while
    // showDone false gives a Next key.
    binding.passwordLayout.setImeOptions(if (lastStep) EditorInfo.IME_ACTION_DONE else EditorInfo.IME_ACTION_NEXT)
    // Focus is set through the view's message queue, so it happens after inflation finishes.
    binding.passwordLayout.post {
      binding.passwordLayout.setFocused(true)
    }
    binding.setSocial(social)
  }

  private fun setupListeners() {
    binding.passwordLayout.setListener(object : EditTextLayout.EditTextListener {
      override fun onTextChanged(text: String) {
        listener?.onPasswordEntered(text)
      }

      override fun onFocusChanged(focused: Boolean) { /*no-op*/ }

      override fun onEditDone() { /*no-op*/ }
    })
    // Returning false leaves the editor action unconsumed after the host is told.
    binding.passwordLayout.setOnEditorActionListener { _, _, _ ->
      listener?.onEditorDone()
      false
    }
    // Opens reset password with socialEmail, which is "" unless newInstanceWithEmail was used.
    binding.forgotPasswordTextview.setOnClickListener {
      openResetPassword(socialEmail)
    }

    // The link starts hidden, whatever the arguments.
    binding.forgotPasswordTextview.hide()
  }

  override fun setPasswordVisible(visible: Boolean) {
    binding.passwordLayout.visibility = if (visible) View.VISIBLE else View.GONE
  }

  fun showPasswordError(@StringRes messageResId: Int) {
    binding.passwordLayout.setErrorText(getString(messageResId))
  }

  fun clearPasswordError() {
    binding.passwordLayout.clearError()
  }

  fun setPasswordErrorVisible(visible: Boolean) {
    binding.passwordError.applyErrorStyle(visible)
  }

  fun setPasswordEnabled(enabled: Boolean) {
    binding.passwordLayout.setInputEnabled(enabled)
  }

  /**
   * When invalid is true, this swaps in the not-valid message, marks the field, applies the error
   * style and closes the keyboard. When false, it restores the requirement text and clears the
   * field error. passwordError's style is changed only by the true branch or by
   * setPasswordErrorVisible.
   */
  fun showPasswordValidation(invalid: Boolean) {
    if (invalid) {
      binding.passwordError.setDisplayedMessage(getString(R.string.registration_passworderror_label_notvalid))
      binding.passwordLayout.markInvalid()
      binding.passwordError.applyErrorStyle(true)
      hideKeyboard()
    } else {
      binding.passwordError.setDisplayedMessage(getString(R.string.registration_passwordrequirement_label))
      binding.passwordLayout.clearError()
    }
  }

  /**
   * Does nothing when the fragment is detached or no view holds focus.
   */
  fun hideKeyboard() {
    val activity = activity
    if (activity != null && activity.currentFocus != null) {
      KeyboardUtils.hideKeyboard(activity, activity.currentFocus)
    }
  }

  /**
   * Starts ResetPasswordActivity with the given email, then applies the slide animations. The null
   * check keeps requireActivity from throwing if the fragment was detached in between.
   */
  @RequiresApi(api = Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
  private fun openResetPassword(email: String) {
    val intent = ResetPasswordActivity.createIntent(requireContext(), email)
    startActivity(intent)
    if (activity != null) {
      PermissionUtils.overrideActivityTransition(requireActivity(), 0, R.anim.slide_right_in,
        R.anim.slide_left_out)
    }
  }

  // region Android lifecycle methods

  override fun onAttach(context: Context) {
    super.onAttach(context)
    if (context !is PasswordListener) {
      throw IllegalStateException("$context must implement OnRegistrationPasswordListener")
    }
    listener = context
  }

  /**
   * Arguments are read here, before onCreateView, because configureInput and the title and hint
   * choice depend on them.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val arguments = arguments
    if (arguments != null) {
      secret = arguments.getString("argument_registration_secret", "")
      social = arguments.getBoolean("argument_registration_social", false)
      lastStep = arguments.getBoolean("argument_registration_laststep", false)
      socialEmail = arguments.getString("argument_registration_social_email", "")
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // Inflating through a ContextThemeWrapper applies AppTheme whatever the host's theme is.
    // attachToRoot is false because the fragment framework attaches the returned root.
    binding = DataBindingUtil.inflate(
      inflater.cloneInContext(ContextThemeWrapper(activity, R.style.AppTheme)),
      R.layout.fragment_registration_password,
      container,
      false
    )
    configureInput()
    setupListeners()
    // The presenter looks up remote config and calls setPasswordVisible, which needs the binding
    // created above.
    registrationPasswordPresenter.checkPasswordVisibility()
    binding.setForgotPasswordText(getString(R.string.login_forgotpassword_link))
    // Social sign-ups get their own wording. For example, social true uses social_password_label
    // as the title and social_password_placeholder as the hint.
    if (social) {
      binding.passwordLayout.setHint(getString(R.string.social_password_placeholder))
      binding.passwordLayout.setTitle(getString(R.string.social_password_label))
    } else {
      binding.passwordLayout.setHint(getString(R.string.registration_password_placeholder))
      binding.passwordLayout.setTitle(getString(R.string.registration_password_label))
    }
    return binding.root
  }

  override fun onDetach() {
    super.onDetach()
    // Once cleared, later text or editor callbacks fall through the safe calls.
    listener = null
  }

  // endregion
}
