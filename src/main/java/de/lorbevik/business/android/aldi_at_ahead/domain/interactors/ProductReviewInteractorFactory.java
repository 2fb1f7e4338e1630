/*
 * Resolves its providers on every get() and passes the values through create() to the
 * ProductReviewInteractor constructor in a fixed order, so each call yields a new interactor.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import config.GetCachedReviewUseCase;
import app.config2.LoadCachedStringUseCase;
import app.config2.LoadConfigUseCase;
import app.config2.SaveStringUseCase;
import disposable.DisposableBag;
import review.ReviewRepository;
import reviews.SubmitReviewUseCase;
import app.scheduler.SchedulerProvider;

import javax.inject.Provider;

/**
 * Yields a ProductReviewInteractor from eight providers.
 */
public final class ProductReviewInteractorFactory implements Provider {
  private final Provider<SchedulerProvider> schedulerProviderProvider;
  private final Provider<DisposableBag> sessionRepositoryProvider;
  private final Provider<SubmitReviewUseCase> submitReviewUseCaseProvider;
  /**
   * GetCachedReviewUseCase, placed between SubmitReviewUseCase and the ReviewRepository provider.
   */
  private final Provider<GetCachedReviewUseCase> getCachedReviewUseCaseProvider;
  private final Provider<ReviewRepository> reviewStoreProvider;
  /**
   * Named for saving a cached review, but the type is SaveStringUseCase.
   */
  private final Provider<SaveStringUseCase> saveCachedReviewUseCaseProvider;
  /**
   * Named for clearing a cached review, yet the type is LoadCachedStringUseCase; trace its role by
   * type, not by this name.
   */
  private final Provider<LoadCachedStringUseCase> clearCachedReviewUseCaseProvider;
  /**
   * The last provider supplies LoadConfigUseCase, whatever its field name suggests.
   */
  private final Provider<LoadConfigUseCase> getLocalHybrisHealthyUseCaseProvider;

  /**
   * All eight types differ, so reordering parameters here, in get() or in create() breaks
   * compilation rather than the wiring.
   */
  public ProductReviewInteractorFactory(
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<DisposableBag> sessionRepositoryProvider,
      Provider<SubmitReviewUseCase> submitReviewUseCaseProvider,
      Provider<GetCachedReviewUseCase> getCachedReviewUseCaseProvider,
      Provider<ReviewRepository> reviewStoreProvider,
      Provider<SaveStringUseCase> saveCachedReviewUseCaseProvider,
      Provider<LoadCachedStringUseCase> clearCachedReviewUseCaseProvider,
      Provider<LoadConfigUseCase> getLocalHybrisHealthyUseCaseProvider) {
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.submitReviewUseCaseProvider = submitReviewUseCaseProvider;
    this.getCachedReviewUseCaseProvider = getCachedReviewUseCaseProvider;
    this.reviewStoreProvider = reviewStoreProvider;
    this.saveCachedReviewUseCaseProvider = saveCachedReviewUseCaseProvider;
    this.clearCachedReviewUseCaseProvider = clearCachedReviewUseCaseProvider;
    this.getLocalHybrisHealthyUseCaseProvider = getLocalHybrisHealthyUseCaseProvider;
  }

  @Override
  public ProductReviewInteractor get() {
    // Provider values are read in parameter order on each call; nothing is kept between calls.
    return create(
        schedulerProviderProvider.get(),
        sessionRepositoryProvider.get(),
        submitReviewUseCaseProvider.get(),
        getCachedReviewUseCaseProvider.get(),
        reviewStoreProvider.get(),
        saveCachedReviewUseCaseProvider.get(),
        clearCachedReviewUseCaseProvider.get(),
        getLocalHybrisHealthyUseCaseProvider.get());
  }

  /**
   * Static, for building from ready instances without providers.
   */
  public static ProductReviewInteractor create(
      SchedulerProvider schedulerProvider,
      DisposableBag sessionRepository,
      SubmitReviewUseCase submitReviewUseCase,
      GetCachedReviewUseCase getCachedReviewUseCase,
      ReviewRepository reviewStore,
      SaveStringUseCase saveCachedReviewUseCase,
      LoadCachedStringUseCase clearCachedReviewUseCase,
      LoadConfigUseCase getLocalHybrisHealthyUseCase) {
    // Arguments keep the order the ProductReviewInteractor constructor expects.
    return new ProductReviewInteractor(
        schedulerProvider,
        sessionRepository,
        submitReviewUseCase,
        getCachedReviewUseCase,
        reviewStore,
        saveCachedReviewUseCase,
        clearCachedReviewUseCase,
        getLocalHybrisHealthyUseCase);
  }
}
