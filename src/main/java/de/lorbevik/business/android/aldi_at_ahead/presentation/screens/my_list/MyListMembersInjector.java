/*
 * Sets the list fragment's presenter. injectMembers asks the stored provider for a MyListPresenter
 * each time it runs and passes it to injectPresenter, a static method that callers holding a ready
 * presenter can use directly.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns MyListFragment.myListPresenter directly, so that field must stay visible to this package.
 */
public final class MyListMembersInjector implements MembersInjector<MyListFragment> {
    private final Provider<MyListPresenter> presenterProvider;

    public MyListMembersInjector(Provider<MyListPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(MyListFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(MyListFragment instance, MyListPresenter presenter) {
        instance.myListPresenter = presenter;
    }
}
