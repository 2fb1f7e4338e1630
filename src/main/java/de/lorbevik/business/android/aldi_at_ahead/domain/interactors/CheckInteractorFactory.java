/*
 * Supplies CheckInteractor objects built from a scheduler provider, a disposable bag and
 * GetRatingsEnabledUseCase, resolving all three providers again on every get().
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetRatingsEnabledUseCase;
import disposable.DisposableBag;
import app.scheduler.SchedulerProvider;

import javax.inject.Provider;

/**
 * Yields a CheckInteractor; get() and create() both return
 * that type.
 */
public final class CheckInteractorFactory implements Provider {
  private final Provider<SchedulerProvider> schedulerProviderProvider;
  private final Provider<DisposableBag> sessionRepositoryProvider;
  private final Provider<GetRatingsEnabledUseCase> getRatingsEnabledUseCaseProvider;

  public CheckInteractorFactory(
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<DisposableBag> sessionRepositoryProvider,
      Provider<GetRatingsEnabledUseCase> getRatingsEnabledUseCaseProvider) {
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.getRatingsEnabledUseCaseProvider = getRatingsEnabledUseCaseProvider;
  }

  @Override
  public CheckInteractor get() {
    // Reads each provider once per call, so the interactor gets whatever those providers return at
    // that moment.
    return create(
        schedulerProviderProvider.get(),
        sessionRepositoryProvider.get(),
        getRatingsEnabledUseCaseProvider.get());
  }

  public static CheckInteractor create(
      SchedulerProvider schedulerProvider,
      DisposableBag sessionRepository,
      GetRatingsEnabledUseCase getRatingsEnabledUseCase) {
    // Arguments go through in declaration order. The three types differ, so a swapped pair is
    // caught by the compiler.
    return new CheckInteractor(
        schedulerProvider, sessionRepository, getRatingsEnabledUseCase);
  }
}
