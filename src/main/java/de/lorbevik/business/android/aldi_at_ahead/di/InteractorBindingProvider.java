/*
 * Exposes the ParamRequestInteractor as an ApiRequester. Unlike the fragment and activity
 * providers it holds no module instance, because InteractorsModule.provideApiRequester is a static
 * interface method that returns its argument unchanged, typed as the interface.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import view.ApiRequester;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ParamRequestInteractor;

import javax.inject.Provider;

public final class InteractorBindingProvider implements Provider {
  private final Provider<ParamRequestInteractor> paramRequestInteractorProvider;

  public InteractorBindingProvider(
      Provider<ParamRequestInteractor> paramRequestInteractorProvider) {
    this.paramRequestInteractorProvider = paramRequestInteractorProvider;
  }

  @Override
  public ApiRequester get() {
    return provideInteractorBinding(paramRequestInteractorProvider.get());
  }

  /**
   * Proxies {@link InteractorsModule#provideApiRequester(ParamRequestInteractor)} and rejects a
   * null result.
   */
  public static ApiRequester provideInteractorBinding(
      ParamRequestInteractor paramRequestInteractor) {
    // The module returns its argument as is, so this check fails only if
    // paramRequestInteractorProvider itself yields null.
    return Preconditions.checkNotNullFromProvides(
        InteractorsModule.provideApiRequester(paramRequestInteractor));
  }
}
