/*
 * Offers a single static newInstance that builds a ProfileInteractor from ready values. Unlike the
 * other factories here, it holds no providers and has no get().
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import javax.inject.Provider;

import app.scheduler.SchedulerProvider;
import app.usecase.GetUserDataUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetAppSettingsUseCase;
import auth.AuthRetriever;
import auth.LogoutUseCase;
import auth.ProfileRepository;
import disposable.DisposableBag;

public final class ProfileInteractorFactory {
	public static ProfileInteractor newInstance(
			SchedulerProvider schedulerProvider,
			DisposableBag disposables, ProfileRepository profileRepository,
			GetUserDataUseCase profileUseCase, LogoutUseCase tokenUseCase,
			AuthRetriever authRetriever, GetAppSettingsUseCase getAppSettingsUseCase) {
		// Parameter names differ from types: tokenUseCase is the LogoutUseCase and profileUseCase
		// is the GetUserDataUseCase.
		return new ProfileInteractor(
				schedulerProvider, disposables, profileRepository, profileUseCase,
				tokenUseCase, authRetriever, getAppSettingsUseCase);
	}
}
