/*
 * Validates the guest email typed on the checkout screen and tells the view which errors to show
 * and whether confirm is enabled. Text edits arrive at onEmailChanged, loss of focus at
 * onEmailFocusLost, and the confirm tap at onConfirmEmail. A failed confirm shows the
 * incorrect-email error and sets pendingEmailError; a valid confirm returns the normalized address
 * through returnGuestEmail. Every view update goes through applyToView with a static helper.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.checkout.requestemail;

import androidx.annotation.NonNull;

import app.validation.EmailPatternValidator;
import app.validation.EmailValidator;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.AppStartupInteractor;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils;

import javax.inject.Inject;

public class CheckoutRequestEmailPresenter extends BasePresenter<CheckoutRequestEmailView, AppStartupInteractor> {
  @NonNull
  private EmailValidator emailValidator;
  @NonNull
  private final EmailPatternValidator emailCaseValidator;

    /**
     * Set by a failed confirm; the next non-empty edit without uppercase letters clears the error
     * once and resets the flag.
     */
    private boolean pendingEmailError = false;

  @Inject
  public CheckoutRequestEmailPresenter(@NonNull CheckoutRequestEmailView view,
      @NonNull AppStartupInteractor appStartupInteractor,
      @NonNull EmailValidator emailValidator,
      @NonNull EmailPatternValidator emailCaseValidator) {
    super(view, appStartupInteractor);
    this.emailValidator = emailValidator;
    this.emailCaseValidator = emailCaseValidator;
  }

  public void onConfirmEmail(String email) {

    // The value returned by trim is what gets both validated and submitted.
    String normalizedEmail = emailValidator.trim(email);

    if (!emailValidator.isValid(normalizedEmail)) {
    pendingEmailError = true;
              applyToView(CheckoutRequestEmailPresenter::showIncorrectEmailError);
    } else {
      applyToView(view -> submitEmail(normalizedEmail, view));
    }
  }

  public void onEmailChanged(String email) {

    // email must be non-null, since matches runs before the empty check. (?s) lets the dot match
    // line breaks, so any ASCII capital anywhere triggers the case check. If emailCaseValidator
    // accepts the text, the view is left unchanged. This branch comes first, so "Abc" keeps
    // pendingEmailError set.
    if (email.matches("(?s).*[A-Z].*")) {
      if (!emailCaseValidator.isValid(email)) {
        applyToView(CheckoutRequestEmailPresenter::showCapitalLetterError);
      }
    } else if (TextFormatUtils.isNullOrEmpty(email)) {
            // An empty string disables confirm and clears the capital-letter error.
            applyToView(CheckoutRequestEmailPresenter::disableConfirmForEmpty);
    } else if (pendingEmailError) {
                pendingEmailError = false;
                // The view's setIncorrectEmailError(false) also re-enables confirm.
                applyToView(CheckoutRequestEmailPresenter::hideIncorrectEmailError);
            } else{
                          applyToView(CheckoutRequestEmailPresenter::enableConfirm);
                    }
  }

    public void onEmailFocusLost(){

      // Disables confirm whatever the text is; the next qualifying edit re-enables it through
      // enableConfirm or hideIncorrectEmailError.
      applyToView(CheckoutRequestEmailPresenter::disableConfirmOnFocusLost);

    }

  public void onCancel() {
    applyToView(CheckoutRequestEmailView::cancel);
  }

  private static void showIncorrectEmailError(CheckoutRequestEmailView view) {
    view.setIncorrectEmailError(true);
    view.setConfirmEnabled(false);
  }

  private static void showCapitalLetterError(CheckoutRequestEmailView view) {
    view.setEmailCapitalError(true);
    view.setConfirmEnabled(false);
  }

  private static void submitEmail(String email,
      CheckoutRequestEmailView view) {
    view.returnGuestEmail(email);
  }

  private static void disableConfirmForEmpty(CheckoutRequestEmailView view){
            view.setConfirmEnabled(false);
            view.setEmailCapitalError(false);

  }
  private static void hideIncorrectEmailError(CheckoutRequestEmailView view){
                view.setIncorrectEmailError(false);
                view.setEmailCapitalError(false);

  }
  private static void enableConfirm(CheckoutRequestEmailView view){
                          view.setConfirmEnabled(true);
                          view.setEmailCapitalError(false);

  }

  private static void disableConfirmOnFocusLost(CheckoutRequestEmailView view){
    view.setConfirmEnabled(false);

  }

}
