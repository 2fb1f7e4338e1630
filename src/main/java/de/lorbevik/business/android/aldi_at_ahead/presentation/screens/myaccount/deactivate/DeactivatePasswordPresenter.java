/*
 * Drives the password step of deactivation: it tracks the typed password, keeps the confirm
 * button's enabled state in step with it, and on confirm logs in with that password and then logs
 * out. The logout result, success or failure, ends in the success dialog and two tracking calls.
 * Login errors hide the overlay and either refresh the session, mark the password as wrong or show
 * a generic error.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.deactivate;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.DeactivateAccountInteractor;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils;

import javax.inject.Inject;

import timber.log.Timber;

public class DeactivatePasswordPresenter extends BasePresenter<DeactivatePasswordView, DeactivateAccountInteractor> {

    /**
     * Latest text from onPasswordChanged; null until the first change.
     */
    private String password;
    /**
     * Mirrors the state last sent to the view, so the view is told only when it changes, not on
     * every keystroke.
     */
    private boolean confirmEnabled = false;

    /**
     * Set on an incorrect-password error; the next text change resets it and calls clearPassword
     * on the view to remove the error.
     */
    private boolean incorrectPassword = false;

    @Inject
    protected DeactivatePasswordPresenter(@NonNull DeactivatePasswordView view,
                                          @NonNull DeactivateAccountInteractor interactor) {
        super(view, interactor);
    }

    public void onConfirmClicked() {
        applyToView(BaseView::showOverlay);
        interactor.login(password,
          this::logoutAfterDeactivate,
          errorType -> handleDeactivateError(errorType));
    }

    private void logoutAfterDeactivate() throws Exception {
        interactor.logout(this::onLogoutComplete,
          throwable -> onLogoutFailure(throwable)
        );
    }

    public void onHomeClicked() {
        applyToView(DeactivatePasswordView::navigateToHome);
    }

    public void onForgotPasswordClicked() {
        applyToView(DeactivatePasswordView::navigateToResetPassword);
    }

    /**
     * method that is called everytime the password changes
     *
     * @param password the entered password
     */
    public void onPasswordChanged(String password) {
        this.password = password;
        if (incorrectPassword) {
            incorrectPassword = false;
            applyToView(DeactivatePasswordView::clearPassword);
        }
        // Only transitions notify the view: typing the first character enables confirm, further
        // characters send nothing, and erasing everything disables it again.
        if (!confirmEnabled && TextFormatUtils.isNotNullOrEmpty(this.password)) {
            confirmEnabled = true;
            applyToView(DeactivatePasswordPresenter::enableConfirm);
        } else if (confirmEnabled && TextFormatUtils.isNullOrEmpty(this.password)) {
            confirmEnabled = false;
            applyToView(DeactivatePasswordPresenter::disableConfirm);
        }
    }

    private static void enableConfirm(DeactivatePasswordView view) {
        view.setConfirmEnabled(true);
    }

    private static void disableConfirm(DeactivatePasswordView view) {
        view.setConfirmEnabled(false);
    }

    private void onLogoutComplete() {
        applyToView(DeactivatePasswordPresenter::applyDeactivateSuccess);
    }

    private void handleDeactivateError(@NonNull DeactivateAccountInteractor.ErrorType error) {
        applyToView(BaseView::hideOverlay);
        switch (error) {
            case INVALID_TOKEN:
                applyToView(BaseView::onSessionRefreshed);
                break;
            case INCORRECT_PASSWORD:
                incorrectPassword = true;
                applyToView(DeactivatePasswordView::showWrongPasswordError);
                break;
            default:
                applyToView(BaseView::showErrorDialog);
                break;
        }
    }

    /**
     * Logs the error, then proceeds exactly as after a successful logout.
     */
    private void onLogoutFailure(Throwable throwable) {
        Timber.e(throwable);
        onLogoutComplete();
    }

    /**
     * Hides the overlay before the dialog appears, then records both tracking events.
     */
    private static void applyDeactivateSuccess(DeactivatePasswordView view) {
        view.hideOverlay();
        view.showDeactivateDialog();
        view.trackUnsubscriptionSuccess();
        view.trackAccountDeletion();
    }
}
