/*
 * Lists the calls the presenter makes on the change-password screen to toggle submit, show or
 * clear errors, and navigate.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.changepassword;

import app.screens.mvp.StoreStateView;

public interface ChangePasswordView extends StoreStateView {
    void setSubmitEnabled(boolean enabled);

    void showWrongPasswordError();

    void clearCurrentPasswordError();

    void setNewPasswordValid(boolean valid);

    void showSubmitError();

    void resetSubmitButton();

    void showChangeSuccessPopup();

    void navigateHome();

    void openEntryScreen();

    void openResetPassword();
}
