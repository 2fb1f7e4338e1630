/*
 * Fills WalkthroughActivity's presenter field. Each injectMembers call asks the provider for a
 * presenter and assigns it through injectPresenter, which writes the package-private field
 * directly.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.walkthrough;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalkthroughActivityMembersInjector implements MembersInjector<WalkthroughActivity> {
    private final Provider<WalkthroughPresenter> presenterProvider;

    public WalkthroughActivityMembersInjector(Provider<WalkthroughPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(WalkthroughActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(WalkthroughActivity instance, WalkthroughPresenter presenter) {
        instance.presenter = presenter;
    }
}
