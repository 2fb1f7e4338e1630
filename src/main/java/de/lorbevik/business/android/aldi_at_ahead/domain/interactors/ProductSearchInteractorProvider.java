/*
 * Builds a ProductSearchInteractor from the scheduler, the disposable bag and a
 * GetCategoryUseCase, passed in that order, and returns a new instance on every call.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import app.scheduler.SchedulerProvider;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetCategoryUseCase;
import disposable.DisposableBag;

import javax.inject.Provider;

public final class ProductSearchInteractorProvider {
  public static ProductSearchInteractor create(SchedulerProvider schedulerProvider, DisposableBag disposableBag,
      GetCategoryUseCase getCategoryUseCase) {
    return new ProductSearchInteractor(schedulerProvider, disposableBag, getCategoryUseCase);
  }
}
