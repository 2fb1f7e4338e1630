/*
 * Dagger members injector that sets PasswordConfirmationFragment's presenter field from a
 * provider.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.deactivate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasswordConfirmationFragment_MembersInjector implements MembersInjector<PasswordConfirmationFragment> {
    @Override
    public void injectMembers(PasswordConfirmationFragment instance) {
        // Asks the provider anew on each call, so whether fragments share one presenter depends on
        // the provider's scope.
        injectPresenter(instance, this.presenter.get());
    }

    private final Provider<DeactivatePasswordPresenter> presenter;

    public PasswordConfirmationFragment_MembersInjector(Provider<DeactivatePasswordPresenter> presenter) {
        this.presenter = presenter;
    }

    public static void injectPresenter(PasswordConfirmationFragment instance,
                                       DeactivatePasswordPresenter presenter) {
        // Assigns the package-private field directly, which is why that field cannot be private.
        instance.presenter = presenter;
    }
}
