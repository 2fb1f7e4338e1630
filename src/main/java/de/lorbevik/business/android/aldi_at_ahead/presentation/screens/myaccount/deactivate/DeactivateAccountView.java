package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.deactivate;

import app.screens.mvp.StoreStateView;

/**
 * view that is notified by the {@link DeactivateAccountPresenter}
 * in order to update the ui
 */
public interface DeactivateAccountView extends StoreStateView {

    /**
     * Shown after the passwordless close flow has logged out.
     */
    void showDeactivateAccountDialog();

    /**
     * Asks a passwordless user to confirm closing the account.
     */
    void showCloseAccountDialog();

    /**
     * Used when logout fails, bypassing the dialog.
     */
    void navigateToHome();

    /**
     * Used for accounts that have a password.
     */
    void navigateToPasswordConfirmation();
}
