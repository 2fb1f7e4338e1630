package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import javax.inject.Provider;

import app.scheduler.SchedulerProvider;
import app.usecase.UpdateOrderUseCase;
import auth.AuthRetriever;
import auth.LogoutUseCase;
import disposable.DisposableBag;

public final class LoginInteractorFactory2 {
	/**
	 * The LoginInteractor3 constructor is package-private, so this factory must stay in the same
	 * package.
	 */
	public static LoginInteractor3 newInstance(
			SchedulerProvider schedulerProvider,
			DisposableBag disposables, UpdateOrderUseCase loginUseCase,
			LogoutUseCase tokenUseCase, AuthRetriever authRetriever) {
		return new LoginInteractor3(
				schedulerProvider, disposables, loginUseCase, tokenUseCase,
				authRetriever);
	}
}
