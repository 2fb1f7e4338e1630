/*
 * Dagger provider that builds a DeactivatePasswordPresenter from a view provider and an interactor
 * provider.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.deactivate;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.DeactivateAccountInteractor;

import javax.inject.Provider;

public final class DeactivatePasswordPresenter_Factory implements Provider {
    @Override
    public DeactivatePasswordPresenter get() {
        // Pulls both dependencies from their providers on every call, so each get returns a new
        // presenter.
        return newInstance(view.get(), interactor.get());
    }

    private final Provider<DeactivatePasswordView> view;

    private final Provider<DeactivateAccountInteractor> interactor;

    public DeactivatePasswordPresenter_Factory(Provider<DeactivatePasswordView> view,
                                               Provider<DeactivateAccountInteractor> interactor) {
        this.view = view;
        this.interactor = interactor;
    }

    /**
     * Static entry point for building the presenter without providers.
     */
    public static DeactivatePasswordPresenter newInstance(DeactivatePasswordView view,
                                                          DeactivateAccountInteractor interactor) {
        return new DeactivatePasswordPresenter(view, interactor);
    }
}
