/*
 * Fills MyListSearchFragment's package-visible presenter field. injectMembers asks the provider on
 * each call and hands the result to the static injectPresenter, which assigns the field directly
 * and can also be called with a ready presenter.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.search;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchMembersInjector implements MembersInjector<MyListSearchFragment> {
    private final Provider<MyListSearchPresenter> presenterProvider;

    public SearchMembersInjector(Provider<MyListSearchPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(MyListSearchFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(MyListSearchFragment instance, MyListSearchPresenter presenter) {
        instance.presenter = presenter;
    }
}
