/*
 * Static factory that passes its five dependencies unchanged, and in order, to the
 * DeactivateAccountInteractor constructor.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import javax.inject.Provider;

import app.scheduler.SchedulerProvider;
import app.usecase.UpdateOrderUseCase;
import auth.AuthRetriever;
import auth.LogoutUseCase;
import disposable.DisposableBag;

public final class DeactivateAccountInteractorFactory {
	/**
	 * The DeactivateAccountInteractor constructor is package-private, so this factory must stay in the same
	 * package.
	 */
	public static DeactivateAccountInteractor newInstance(
			SchedulerProvider schedulerProvider,
			DisposableBag disposables, UpdateOrderUseCase loginUseCase,
			LogoutUseCase tokenUseCase, AuthRetriever authRetriever) {
		// authRetriever fills the interactor's userUseCase field, the one loadUser runs.
		return new DeactivateAccountInteractor(
				schedulerProvider, disposables, loginUseCase, tokenUseCase,
				authRetriever);
	}
}
