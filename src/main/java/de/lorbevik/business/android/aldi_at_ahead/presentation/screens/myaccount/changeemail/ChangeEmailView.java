/*
 * Callbacks that ChangeEmailPresenter drives and ChangeEmailFragment implements: show and clear
 * for the email and password errors, submit state, the confirmation popup, and navigation to reset
 * password, entry or home.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.changeemail;

import androidx.annotation.NonNull;

import app.screens.mvp.StoreStateView;

public interface ChangeEmailView extends StoreStateView {
    void showEmailCapitalError();

    void showConfirmationPopup(@NonNull String newEmail);

    void navigateHome();

    void clearEmailError();

    void setSubmitButtonEnabled(boolean isFormValid);

    void showEmailWrongError();

    void showEmailUsedError();

    void clearPasswordError();

    void showPasswordError();

    void openEntryScreen(boolean withBackPress, boolean isSessionExpired);

    void showResetPassword();
}
