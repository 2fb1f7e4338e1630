/*
 * Dagger members injector for ProductDetailsFragment: each injectMembers call takes a presenter
 * from the provider and writes it into the fragment's package-private presenter field.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductDetailsFragment_MembersInjector implements MembersInjector<ProductDetailsFragment> {
    private final Provider<ProductDetailsPresenter> presenterProvider;

    public ProductDetailsFragment_MembersInjector(Provider<ProductDetailsPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ProductDetailsFragment instance) {
        ProductDetailsFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(ProductDetailsFragment instance, ProductDetailsPresenter presenter) {
        // Static so the field can be set without an injector instance; it overwrites any existing
        // presenter.
        instance.presenter = presenter;
    }
}
