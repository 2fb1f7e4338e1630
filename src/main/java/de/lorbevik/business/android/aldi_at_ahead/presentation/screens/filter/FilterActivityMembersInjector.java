package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.filter;

import dagger.MembersInjector;

/**
 * Definition of the Filter Member Injector.
 *
 */
public final class FilterActivityMembersInjector implements MembersInjector<FilterActivity> {

    @Override
    public void injectMembers(FilterActivity instance) {
        // Injection is done through the static method below.
        throw new UnsupportedOperationException();
    }

    public static void injectPresenter(FilterActivity instance, FilterPresenter presenter) {
        // Assigns the package-private field directly, so this class must stay in FilterActivity's
        // package.
        instance.presenter = presenter;
    }
}
