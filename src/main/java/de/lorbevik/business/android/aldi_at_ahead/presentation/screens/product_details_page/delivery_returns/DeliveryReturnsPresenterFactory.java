/*
 * Creates presenters for injection. The constructor keeps one provider for each dependency, and
 * get pulls a value from each and passes them to newInstance.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.delivery_returns;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.TokenInteractor;

import mapper.DeliveryInfoMapper;

import javax.inject.Provider;

public final class DeliveryReturnsPresenterFactory implements
        Provider<DeliveryReturnsPresenter> {
    @Override
    public DeliveryReturnsPresenter get() {
        // Each call builds a new presenter from whatever each provider returns at that moment.
        return newInstance(myViewProvider.get(), interactorProvider.get(), dateFnProvider.get());
    }

    private final Provider<DeliveryReturnsView> myViewProvider;
    private final Provider<TokenInteractor> interactorProvider;
    private final Provider<DeliveryInfoMapper> dateFnProvider;

    public DeliveryReturnsPresenterFactory(Provider<DeliveryReturnsView> myViewProvider, Provider<TokenInteractor> interactorProvider, Provider<DeliveryInfoMapper> dateFnProvider) {

        this.myViewProvider = myViewProvider;
        this.interactorProvider = interactorProvider;
        this.dateFnProvider = dateFnProvider;
    }
    /**
     * Static, so a presenter can be built from ready dependencies without the providers. It
     * reaches the package-private constructor because it sits in the same package.
     */
    public static DeliveryReturnsPresenter newInstance(DeliveryReturnsView myView,
                                                       TokenInteractor interactor,
                                                       DeliveryInfoMapper dateFn) {
        return new DeliveryReturnsPresenter(myView, interactor, dateFn);
    }

}
