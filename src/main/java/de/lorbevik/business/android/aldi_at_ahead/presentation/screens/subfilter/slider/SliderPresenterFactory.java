/*
 * Builds a new SliderSubfilterPresenter on each get() from a view and an interactor taken from the
 * held providers; newInstance does the same from dependencies the caller already has.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.slider;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.AppStartupInteractor;

import javax.inject.Provider;

public final class SliderPresenterFactory implements Provider<SliderSubfilterPresenter> {
  private final Provider<SliderSubfilterView> viewProvider;
  private final Provider<AppStartupInteractor> interactorProvider;

  public SliderPresenterFactory(Provider<SliderSubfilterView> viewProvider,
      Provider<AppStartupInteractor> interactorProvider) {
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public SliderSubfilterPresenter get() {
    // Both providers are read on every call, so no presenter or dependency is cached here.
    return newInstance(viewProvider.get(), interactorProvider.get());
  }

  public static SliderSubfilterPresenter newInstance(SliderSubfilterView view,
      AppStartupInteractor interactor) {
    return new SliderSubfilterPresenter(view, interactor);
  }
}
