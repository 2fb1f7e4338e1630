/*
 * Validates the email typed on the reset-password screen and drives the view through the reset
 * request. submitEmail hides the keyboard, then trims and validates the address. An invalid
 * address shows an error and disables confirm. A valid one shows the loader and calls the
 * interactor with a success lambda and a failure callback, and both of them hide the loader. All
 * view updates go through applyToView using the companion helpers.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.resetpassword

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.PasswordResetInteractor
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import app.validation.EmailPatternValidator
import app.validation.EmailValidator
import javax.inject.Inject

/**
 * Handles the business logic between the [ResetPasswordView] and the [PasswordResetInteractor].
 *
 * This class is instantiated using dependency injection.
 */
class ResetPasswordPresenter @Inject constructor(
  view: ResetPasswordView,
  interactor: PasswordResetInteractor,
  private val emailValidator: EmailValidator,
  private val emailCapsValidator: EmailPatternValidator,
) : BasePresenter<ResetPasswordView, PasswordResetInteractor>(view, interactor) {

  fun submitEmail(email: String) {
    applyToView(::hideKeyboardOnView)
    val cleanedEmail = emailValidator.trim(email)
    if (!emailValidator.isValid(cleanedEmail)) {
      applyToView(::showInvalidEmail)
    } else {
      // The presenter is captured here because inside the anonymous callback object `this` refers
      // to the callback itself.
      val presenter = this
      applyToView(::showLoaderOnView)
      // The lambda runs on success and shows the confirmation dialog with the cleaned address. The
      // callback's flag chooses between the unknown-user field error and the generic error dialog.
      interactor.resetPassword(cleanedEmail, { notifyEmailSent(presenter, cleanedEmail) }, object : PasswordResetInteractor.ResetPasswordCallback {
          override fun onResetPasswordResult(userDoesNotExist: Boolean) {
            presenter.applyToView { v -> showResetResult(userDoesNotExist, v) }
          }
      })
    }
  }

  fun validateEmailCapitals(numberOfCharacters: String) {
    val capitalCharactersRegex = "(?s).*[A-Z].*".toRegex()
    if (capitalCharactersRegex.matches(numberOfCharacters)) {
      // When uppercase letters are present and the pattern validator accepts them, nothing is
      // called, so confirm keeps its previous state.
      if (!emailCapsValidator.isValid(numberOfCharacters)) {
        applyToView(::showCapsError)
      }
    } else {
      // Input without uppercase letters enables confirm when it is not empty; an empty string
      // disables it.
      applyToView { view -> updateConfirmState(numberOfCharacters, view) }
    }
  }

  fun onBackPressed() {
    applyToView(::closeView)
  }

  companion object {

    private fun closeView(resetPasswordView: ResetPasswordView) = resetPasswordView.closeScreen()

    private fun hideKeyboardOnView(resetPasswordView: ResetPasswordView) {
      resetPasswordView.hideKeyboard()
    }

    private fun showInvalidEmail(resetPasswordView: ResetPasswordView) {
      resetPasswordView.showInvalidEmailError()
      resetPasswordView.setConfirmEnabled(false)
    }

    private fun showLoaderOnView(resetPasswordView: ResetPasswordView) {
      resetPasswordView.showLoader()
    }

    private fun notifyEmailSent(presenter: ResetPasswordPresenter, email: String) {
      presenter.applyToView { view -> showEmailSent(email, view) }
    }

    private fun showEmailSent(email: String, resetPasswordView: ResetPasswordView) {
      resetPasswordView.hideLoader()
      resetPasswordView.showResetEmailSent(email)
    }

    private fun showCapsError(resetPasswordView: ResetPasswordView) {
      resetPasswordView.showCapitalLetterError()
      resetPasswordView.setConfirmEnabled(false)
    }

    private fun updateConfirmState(numberOfCharacters: String, resetPasswordView: ResetPasswordView) {
      resetPasswordView.setConfirmEnabled(numberOfCharacters.isNotEmpty())
    }

    /**
     * Confirm stays disabled after a failure until the next edit sets its state again through
     * validateEmailCapitals.
     */
    private fun showResetResult(userDoesNotExist: Boolean, resetPasswordView: ResetPasswordView) {
      resetPasswordView.hideLoader()
      resetPasswordView.setConfirmEnabled(false)
      if (userDoesNotExist) {
        resetPasswordView.showIncorrectEmailError()
      } else {
        resetPasswordView.showError()
      }
    }
  }
}
