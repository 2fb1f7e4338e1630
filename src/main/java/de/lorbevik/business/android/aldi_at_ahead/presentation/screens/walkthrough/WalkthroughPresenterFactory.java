/*
 * Supplies WalkthroughPresenter instances. Each get() pulls a fresh view and interactor from the
 * two providers and builds a new presenter through newInstance. newInstance calls the
 * package-private constructor and can be used without providers.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.walkthrough;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.WalkthroughInteractor;

import javax.inject.Provider;

public final class WalkthroughPresenterFactory implements Provider<WalkthroughPresenter> {

    private final Provider<WalkthroughView> provideWalkthroughViewFactory;

    private final Provider<WalkthroughInteractor> provideWalkthroughInteractorFactory;

    public WalkthroughPresenterFactory(Provider<WalkthroughView> provideWalkthroughViewFactory, Provider<WalkthroughInteractor> provideWalkthroughInteractorFactory) {
        this.provideWalkthroughViewFactory = provideWalkthroughViewFactory;
        this.provideWalkthroughInteractorFactory = provideWalkthroughInteractorFactory;
    }

    @Override
    public WalkthroughPresenter get() {
        // Nothing is cached, so every call returns a new presenter.
        return newInstance(provideWalkthroughViewFactory.get(), provideWalkthroughInteractorFactory.get());
    }

    public static WalkthroughPresenter newInstance(WalkthroughView walkthroughView, WalkthroughInteractor interactor) {
        return new WalkthroughPresenter(walkthroughView, interactor);
    }
}
