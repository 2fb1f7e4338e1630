/*
 * Navigation callbacks the presenter invokes on the confirmation screen, each implemented by
 * ConfirmationEmailActivity.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.confirmationemail;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;

public interface ConfirmationEmailView extends BaseView {
    void openMainScreen();
    void closeWithSuccess();
    void openLoginScreen();
}
