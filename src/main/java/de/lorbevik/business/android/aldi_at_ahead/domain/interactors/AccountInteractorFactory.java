/*
 * Builds AccountInteractor instances from six injected Provider objects, one per constructor
 * argument. get() asks every provider for a value at call time and forwards the values to the
 * static create. create can also be called directly when the dependencies are already at hand. The
 * factory keeps only the providers and never holds an interactor, so each get() returns a newly
 * constructed object.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.analytics.ToggleTextMapper;
import disposable.DisposableBag;
import page.config.PageConfigSource;
import app.scheduler.SchedulerProvider;
import ya.TrackingUseCase;
import app.usecase.AddCartItemsUseCase;

import javax.inject.Provider;

public final class AccountInteractorFactory implements Provider {
  private final Provider<SchedulerProvider> schedulerProviderProvider;
  /**
   * Despite its name, this provider supplies the DisposableBag, which is the second constructor
   * argument.
   */
  private final Provider<DisposableBag> productRepositoryProvider;
  private final Provider<TrackingUseCase> trackerProvider;
  private final Provider<PageConfigSource> preferencesProvider;
  private final Provider<AddCartItemsUseCase> configProvider;
  private final Provider<ToggleTextMapper> analyticsMapperProvider;

  public AccountInteractorFactory(
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<DisposableBag> productRepositoryProvider,
      Provider<TrackingUseCase> trackerProvider,
      Provider<PageConfigSource> preferencesProvider,
      Provider<AddCartItemsUseCase> configProvider,
      Provider<ToggleTextMapper> analyticsMapperProvider) {
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.trackerProvider = trackerProvider;
    this.preferencesProvider = preferencesProvider;
    this.configProvider = configProvider;
    this.analyticsMapperProvider = analyticsMapperProvider;
  }

  /**
   * Providers are resolved in the same order as the create parameters. Whether the dependencies
   * themselves are shared between calls depends on how each provider is scoped.
   */
  @Override
  public AccountInteractor get() {
    return create(
        schedulerProviderProvider.get(),
        productRepositoryProvider.get(),
        trackerProvider.get(),
        preferencesProvider.get(),
        configProvider.get(),
        analyticsMapperProvider.get());
  }

  public static AccountInteractor create(
      SchedulerProvider schedulerProvider,
      DisposableBag productRepository,
      TrackingUseCase tracker,
      PageConfigSource preferences,
      AddCartItemsUseCase config,
      ToggleTextMapper analyticsMapper) {
    return new AccountInteractor(
        schedulerProvider, productRepository, tracker, preferences, config, analyticsMapper);
  }
}
