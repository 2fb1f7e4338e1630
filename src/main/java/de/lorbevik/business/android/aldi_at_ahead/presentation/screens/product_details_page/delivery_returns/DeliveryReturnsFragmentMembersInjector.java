/*
 * Sets the fragment's presenter field. injectMembers takes one instance from the provider on each
 * call and passes it to injectPresenter, which writes the package-private field directly.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.delivery_returns;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeliveryReturnsFragmentMembersInjector implements MembersInjector<DeliveryReturnsFragment> {
    private final Provider<DeliveryReturnsPresenter> presenterProvider;

    public DeliveryReturnsFragmentMembersInjector(Provider<DeliveryReturnsPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(DeliveryReturnsFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Static, so it can also be called with a presenter obtained elsewhere.
     */
    public static void injectPresenter(DeliveryReturnsFragment instance, DeliveryReturnsPresenter presenter) {
        instance.presenter = presenter;
    }
}
