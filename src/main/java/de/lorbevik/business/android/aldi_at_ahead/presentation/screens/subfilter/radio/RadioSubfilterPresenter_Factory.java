/*
 * Dagger provider for RadioSubfilterPresenter. get fetches the view and the interactor from their
 * providers on each call and builds a new presenter each time, while newInstance builds one from
 * values already at hand.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.radio;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.AppStartupInteractor;

import javax.inject.Provider;

public final class RadioSubfilterPresenter_Factory implements Provider {
  private final Provider<RadioSubfilterView> viewProvider;
  private final Provider<AppStartupInteractor> interactorProvider;

  public RadioSubfilterPresenter_Factory(Provider<RadioSubfilterView> viewProvider,
      Provider<AppStartupInteractor> interactorProvider) {
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public RadioSubfilterPresenter get() {
    return newInstance(viewProvider.get(), interactorProvider.get());
  }

  public static RadioSubfilterPresenter newInstance(RadioSubfilterView view,
      AppStartupInteractor interactor) {
    return new RadioSubfilterPresenter(view, interactor);
  }
}
