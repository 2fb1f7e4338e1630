package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import javax.inject.Provider;

import delivery.DeliveryAndReturnsUseCase;
import app.scheduler.SchedulerProvider;
import disposable.DisposableBag;

public final class TokenInteractorFactory {
	/**
	 * Builds TokenInteractor, whose one use case is DeliveryAndReturnsUseCase.
	 */
	public static TokenInteractor newInstance(
			SchedulerProvider schedulerProvider,
			DisposableBag disposables, DeliveryAndReturnsUseCase tokenUseCase) {
		return new TokenInteractor(schedulerProvider, disposables, tokenUseCase);
	}
}
