/*
 * Fills the presenter field of SliderSubfilterActivity: injectMembers takes a fresh presenter from
 * the provider on each call, and injectPresenter assigns it directly.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.slider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SliderSubfilterMembersInjector implements MembersInjector<SliderSubfilterActivity> {
    private final Provider<SliderSubfilterPresenter> presenterProvider;

    public SliderSubfilterMembersInjector(Provider<SliderSubfilterPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(SliderSubfilterActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(SliderSubfilterActivity instance,
                                       SliderSubfilterPresenter presenter) {
        // Writes the field directly, which works because the field is package-private and this
        // class shares its package.
        instance.presenter = presenter;
    }
}
