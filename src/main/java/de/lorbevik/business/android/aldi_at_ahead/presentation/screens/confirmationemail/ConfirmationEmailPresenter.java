/*
 * Maps each of the confirmation screen's three user events to one ConfirmationEmailView navigation
 * call, delivered through applyToView inherited from BasePresenter.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.confirmationemail;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.AppStartupInteractor;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;

import javax.inject.Inject;

public class ConfirmationEmailPresenter extends BasePresenter<ConfirmationEmailView, AppStartupInteractor> {

    @Inject
    protected ConfirmationEmailPresenter(@NonNull final ConfirmationEmailView view, @NonNull final AppStartupInteractor interactor) {
        super(view, interactor);
    }

    public void onContinueAsGuestClicked() {
        applyToView(ConfirmationEmailView::openMainScreen);
    }

    public void onLoginClicked() {
        applyToView(ConfirmationEmailView::openLoginScreen);
    }

    /**
     * The activity calls this only after the login screen returns RESULT_OK.
     */
    public void onEmailConfirmed() {
        applyToView(ConfirmationEmailView::closeWithSuccess);
    }

}
