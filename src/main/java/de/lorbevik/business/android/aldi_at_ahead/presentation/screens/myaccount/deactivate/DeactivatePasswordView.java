package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.deactivate;

import app.screens.mvp.StoreStateView;

/**
 * view that is notified by the {@link DeactivatePasswordPresenter}
 * in order to update the ui
 */
public interface DeactivatePasswordView extends StoreStateView {

    /**
     * Opens the reset-password screen from the "forgot password" button.
     */
    void navigateToResetPassword();

    /**
     * Shown once logout has finished or failed.
     */
    void showDeactivateDialog();

    void navigateToHome();

    void setConfirmEnabled(boolean enabled);

    /**
     * Removes the wrong-password error on the input.
     */
    void clearPassword();

    void trackUnsubscriptionSuccess();

    void showWrongPasswordError();

    void trackAccountDeletion();
}
