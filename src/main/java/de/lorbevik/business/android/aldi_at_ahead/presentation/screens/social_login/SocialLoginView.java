/*
 * Actions a social login screen's view must support: moving between sign-in, registration,
 * password reset, welcome and confirmation, setting the email field and whether it can be edited,
 * enabling buttons, showing progress and errors, and dialogs for credentials and social accounts.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.social_login;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;

public interface SocialLoginView extends BaseView {
  void showSignInForm();

  void navigateBack();

  void showRegisterScreen();

  void finishScreen();

  void setEmailField(String email, boolean editable);

  void setLoginButtonEnabled(boolean enabled);

  void showWelcome();

  void showEmailError(String s);

  void setProgressVisible2(boolean progressVisible);

  void hideKeyboard();

  void showGenericError();

  /**
   * The credentials prompt receives an id, an email and the newsletter subscription state.
   */
  void showCredentialsPrompt(String id, String email, boolean isNewsletterSubscribed);

  void showSocialAccountDialog(String source, String id, String email, boolean isNewsletterSubscribed);

  void showPasswordReset();

  void clearFields();

  void showNoInternet();

  void setSocialButtonsEnabled(boolean enabled);

  void showConfirmation();

  void hideLoading();
}
