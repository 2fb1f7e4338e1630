/*
 * Static factory that builds a ProductReviewsInteractor, passing its scheduler provider,
 * DisposableBag and RetrieveReviewUseCase unchanged and in that order to the constructor.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import javax.inject.Provider;

import app.scheduler.SchedulerProvider;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.RetrieveReviewUseCase;
import disposable.DisposableBag;

public final class ProductReviewsInteractorFactory {
	public static ProductReviewsInteractor newInstance(
			SchedulerProvider schedulerProvider,
			DisposableBag disposables,
			RetrieveReviewUseCase retrieveReviewUseCase) {
		return new ProductReviewsInteractor(
				schedulerProvider, disposables, retrieveReviewUseCase);
	}
}
