/*
 * Builds RefreshInteractor instances from five providers, resolving them on every get() and
 * forwarding them through create() to the constructor.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import app.config2.ClearConfigUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.refresh.RefreshUseCase;
import disposable.DisposableBag;
import app.scheduler.SchedulerProvider;

import javax.inject.Provider;

public final class RefreshInteractorFactory implements Provider {
  private final Provider<SchedulerProvider> schedulerProviderProvider;
  private final Provider<DisposableBag> sessionRepositoryProvider;
  /**
   * A second DisposableBag provider, separate from sessionRepositoryProvider, so the interactor
   * receives two bags as its second and third arguments.
   */
  private final Provider<DisposableBag> productRepositoryProvider;
  private final Provider<RefreshUseCase> refreshUseCaseProvider;
  private final Provider<ClearConfigUseCase> clearConfigUseCaseProvider;

  public RefreshInteractorFactory(
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<DisposableBag> sessionRepositoryProvider,
      Provider<DisposableBag> productRepositoryProvider,
      Provider<RefreshUseCase> refreshUseCaseProvider,
      Provider<ClearConfigUseCase> clearConfigUseCaseProvider) {
    // Only stores the providers; resolution waits for get().
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.refreshUseCaseProvider = refreshUseCaseProvider;
    this.clearConfigUseCaseProvider = clearConfigUseCaseProvider;
  }

  @Override
  public RefreshInteractor get() {
    // Both bag providers share one type, so swapping them here or in create() still compiles and
    // hands each bag to the other constructor slot. Keep the session bag before the product bag.
    return create(
        schedulerProviderProvider.get(),
        sessionRepositoryProvider.get(),
        productRepositoryProvider.get(),
        refreshUseCaseProvider.get(),
        clearConfigUseCaseProvider.get());
  }

  public static RefreshInteractor create(
      SchedulerProvider schedulerProvider,
      DisposableBag sessionRepository,
      DisposableBag productRepository,
      RefreshUseCase refreshUseCase,
      ClearConfigUseCase clearConfigUseCase) {
    // Passes the values on unchanged, session bag then product bag, matching the RefreshInteractor
    // constructor.
    return new RefreshInteractor(
        schedulerProvider,
        sessionRepository,
        productRepository,
        refreshUseCase,
        clearConfigUseCase);
  }
}
