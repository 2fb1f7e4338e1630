/*
 * Builds RatingSubfilterPresenter instances for injection: get() takes one view, one interactor
 * and one star mapper from the held providers and passes them to newInstance, so each call yields
 * a new presenter over whatever those providers return.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.rating;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.AppStartupInteractor;

import rating.RatingStarsViewMapper;

import javax.inject.Provider;

public final class RatingPresenterFactory implements Provider<RatingSubfilterPresenter> {
  private final Provider<RatingSubfilterView> viewProvider;
  private final Provider<AppStartupInteractor> interactorProvider;
  private final Provider<RatingStarsViewMapper> mapperProvider;

  public RatingPresenterFactory(Provider<RatingSubfilterView> viewProvider,
      Provider<AppStartupInteractor> interactorProvider,
      Provider<RatingStarsViewMapper> mapperProvider) {
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public RatingSubfilterPresenter get() {
    // The providers are read on every call rather than once in the constructor, so how long each
    // dependency lives is decided by its provider.
    return newInstance(viewProvider.get(), interactorProvider.get(), mapperProvider.get());
  }

  public static RatingSubfilterPresenter newInstance(RatingSubfilterView view,
      AppStartupInteractor interactor, RatingStarsViewMapper starProvider) {
    return new RatingSubfilterPresenter(view, interactor, starProvider);
  }
}
