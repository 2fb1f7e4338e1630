/*
 * Static factory that forwards nine dependencies, unchanged and in their declared order, to the
 * WalkthroughInteractor constructor.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import javax.inject.Provider;

import app.config2.ClearConfigUseCase;
import app.domain.usecase.ClearRecentSearchesUseCase;
import app.scheduler.SchedulerProvider;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetAppConfigurationUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.IsAuthenticatedUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.IsFlagEnabledUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.SetFlagUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.UpdateNotificationStatusUseCase;
import disposable.DisposableBag;

public final class WalkthroughInteractorFactory {
	public static WalkthroughInteractor newInstance(
			SchedulerProvider schedulerProvider,
			DisposableBag disposables, IsAuthenticatedUseCase isAuthenticatedUseCase,
			ClearRecentSearchesUseCase clearRecentSearchesUseCase,
			ClearConfigUseCase clearConfigUseCase,
			GetAppConfigurationUseCase getAppConfigurationUseCase,
			UpdateNotificationStatusUseCase toggleUseCase,
			IsFlagEnabledUseCase isEnabledUseCase,
			SetFlagUseCase resetUseCase) {
		// Parameter names differ from the fields they fill. isAuthenticatedUseCase becomes
		// consentUseCase, clearRecentSearchesUseCase becomes statusUseCase, clearConfigUseCase
		// becomes settingsUseCase, getAppConfigurationUseCase becomes enabledUseCase and
		// isEnabledUseCase becomes flagsUseCase. Only toggleUseCase and resetUseCase keep their
		// names.
		return new WalkthroughInteractor(
				schedulerProvider, disposables, isAuthenticatedUseCase,
				clearRecentSearchesUseCase,
				clearConfigUseCase, getAppConfigurationUseCase, toggleUseCase,
				isEnabledUseCase,
				resetUseCase);
	}
}
