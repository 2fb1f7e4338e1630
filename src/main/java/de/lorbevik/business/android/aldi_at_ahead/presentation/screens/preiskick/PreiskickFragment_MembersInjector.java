/*
 * Dagger members injector: each injectMembers call takes a presenter from the provider and writes
 * it into the fragment's package-private presenter field.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.preiskick;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreiskickFragment_MembersInjector implements MembersInjector<PreiskickFragment> {
    private final Provider<PreiskickPresenter> presenterProvider;

    public PreiskickFragment_MembersInjector(Provider<PreiskickPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(PreiskickFragment instance) {
        PreiskickFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Static so the field can be set without an injector instance. It overwrites any presenter
     * that is already there.
     */
    public static void injectPresenter(PreiskickFragment instance, PreiskickPresenter presenter) {
        instance.presenter = presenter;
    }
}
