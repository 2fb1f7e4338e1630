/*
 * Login screen contract the presenter drives: input errors, button and loading state, keyboard,
 * navigation home, legal pages, registration, password recovery, social login and maintenance
 * mode.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.login;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;

public interface LoginView extends BaseView {

  void showPasswordHint();

  void showLoginError();

  void showEmailError(final String errorMessage);

  void navigateToHome();

  void clearInputs();

  /**
   * Sets the enabled state of both buttons in one call.
   */
  void setButtonsEnabled(boolean enableLogin, boolean enableSignUp);

  void setLoadingVisible(boolean progressVisible);

  void showKeyboard();

  void hideKeyboard();

  void showTerms();

  void showPrivacy();

  void showRegistrationForm();

  void showForgotPassword();

  void showSocialLogin();

  void dismiss();

  void showEmailUppercaseError();

  void resetErrors();

  void showMaintenanceMode();

  void showHouseNumber(String houseNumber);

  void showLoader();

  void hideLoader();

  void hideLoading();
}
