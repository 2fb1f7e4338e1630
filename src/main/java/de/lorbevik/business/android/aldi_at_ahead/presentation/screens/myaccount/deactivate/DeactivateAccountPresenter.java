/*
 * Decides how the deactivation screen proceeds and runs the close-account request. loadAuthModel
 * fetches the user through the interactor and routes social users to the close-account dialog and
 * all others to password confirmation. A confirmed close shows an overlay, logs in, then logs out;
 * each outcome hides the overlay again and ends in the success dialog, home, a session refresh or
 * an error dialog.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.deactivate;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.DeactivateAccountInteractor;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;

import auth.AuthModel;

import javax.inject.Inject;

import timber.log.Timber;

public class DeactivateAccountPresenter extends BasePresenter<DeactivateAccountView, DeactivateAccountInteractor> {
    @Inject
    protected DeactivateAccountPresenter(@NonNull DeactivateAccountView view, @NonNull DeactivateAccountInteractor interactor) {
        super(view, interactor);
    }

    public void loadAuthModel() {
        // A failed load is only logged at debug level; the view is not updated.
        interactor.loadUser(this::onAuthModelLoaded, Timber::d);
    }

    private void onAuthModelLoaded(AuthModel authModel) throws Exception {
        if (authModel.isSocialUser()) {
            applyToView(DeactivateAccountView::showCloseAccountDialog);
        } else {
            applyToView(DeactivateAccountView::navigateToPasswordConfirmation);
        }
    }

    public void onCloseAccountConfirmed() {
        applyToView(BaseView::showOverlay);
        interactor.login(
          "password",
          this::logoutAfterClose,
          errorType -> handleLoginError(errorType));
    }


    /**
     * Runs only after the login call succeeds; a logout failure is logged and still ends on the
     * home screen.
     */
    private void logoutAfterClose() throws Exception {
        interactor.logout(
          this::onLogoutSuccess,
          throwable -> onLogoutError(throwable)
        );
    }

    private void onLogoutError(Throwable throwable) {
        Timber.e(throwable);
        applyToView(DeactivateAccountPresenter::hideOverlayAndGoHome);
    }

    private void onLogoutSuccess() {
        applyToView(DeactivateAccountPresenter::hideOverlayAndShowDialog);
    }

    private void handleLoginError(@NonNull DeactivateAccountInteractor.ErrorType error) {
        applyToView(BaseView::hideOverlay);
        // An invalid token asks the view to refresh the session; every other error type shows the
        // generic error dialog.
        switch (error) {
            case INVALID_TOKEN:
                applyToView(BaseView::onSessionRefreshed);
                break;
            default:
                applyToView(BaseView::showErrorDialog);
                break;
        }
    }


    /**
     * Static helpers taking the view, so one applyToView call runs both steps in order.
     */
    private static void hideOverlayAndGoHome(DeactivateAccountView view) {
        view.hideOverlay();
        view.navigateToHome();
    }

    private static void hideOverlayAndShowDialog(DeactivateAccountView view) {
        view.hideOverlay();
        view.showDeactivateAccountDialog();
    }

}
