/*
 * Dagger members injector that sets DeactivateAccountFragment's presenter field from a provider.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.deactivate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeactivateAccountFragment_MembersInjector implements MembersInjector<DeactivateAccountFragment> {
    @Override
    public void injectMembers(DeactivateAccountFragment instance) {
        // Asks the provider anew on each call, so whether fragments share one presenter depends on
        // the provider's scope.
        injectPresenter(instance, this.presenter.get());
    }

    private final Provider<DeactivateAccountPresenter> presenter;

    public DeactivateAccountFragment_MembersInjector(Provider<DeactivateAccountPresenter> presenter) {
        this.presenter = presenter;
    }

    public static void injectPresenter(DeactivateAccountFragment instance,
                                       DeactivateAccountPresenter presenter) {
        // Writes the package-private field directly, which is why that field cannot be private.
        instance.presenter = presenter;
    }
}
