/*
 * Static factory that creates an AppStartupInteractor by handing each dependency it receives
 * directly to that class's constructor, in the same order, with no checks, caching or setup of its
 * own. As in the other factories beside it, the SchedulerProvider and DisposableBag come first.
 * They are followed by the connection checker, the use cases, the product view mapper and a
 * preferences source, all of which the startup interactor keeps. Nothing is shared or stored here
 * between calls, so each newInstance call yields an interactor wired only to the arguments of that
 * call.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import javax.inject.Provider;

import app.config2.ClearConfigUseCase;
import app.config2.SendAnalyticsUpdateUseCase;
import config.SetFlagUseCase;
import app.config2.SetDisplaySearchStoreUseCase;
import app.config2.SetSavedUseCase;
import app.preferences.ConfigurationSharedPreferencesDataSource;
import app.scheduler.SchedulerProvider;
import app.usecase.GetDefaultAddressUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetAppConfigFlagUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetAppInfoUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetProductsUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.HasSessionUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.IsAuthenticatedUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.IsEnabledUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.IsLoggedInUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.RetrieveProductListUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.ScreenContentUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.MergeOfflineToOnlineMyListItemsUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.UpdateMyListCountUseCase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.CatalogProductViewMapper;
import de.lorbevik.business.android.aldi_at_ahead.utils.ConnectionChecker;
import disposable.DisposableBag;

public final class AppStartupInteractorFactory implements Provider {
	/**
	 * Builds AppStartupInteractor from 22 arguments. config.SetFlagUseCase and
	 * app.config2.SetDisplaySearchStoreUseCase are both taken and differ from the domain SetFlagUseCase used in
	 * settings. The preferences source here is ConfigurationSharedPreferencesDataSource, not
	 * PageConfigSource.
	 */
	public static AppStartupInteractor newInstance(
			SchedulerProvider schedulerProvider,
			DisposableBag disposables, ConnectionChecker connectionChecker,
			ClearConfigUseCase clearConfigUseCase,
			GetAppInfoUseCase getAppInfoUseCase,
			RetrieveProductListUseCase retrieveProductListUseCase,
			CatalogProductViewMapper catalogProductViewMapper,
			GetAppConfigFlagUseCase getAppConfigFlagUseCase,
			GetDefaultAddressUseCase getDefaultAddressUseCase,
			GetProductsUseCase getProductsUseCase,
			MergeOfflineToOnlineMyListItemsUseCase mergeOfflineToOnlineMyListItemsUseCase,
			IsEnabledUseCase isEnabledUseCase,
			ScreenContentUseCase screenContentUseCase,
			IsLoggedInUseCase isLoggedInUseCase, HasSessionUseCase hasSessionUseCase,
			UpdateMyListCountUseCase updateMyListCountUseCase,
			IsAuthenticatedUseCase isAuthenticatedUseCase,
			SetDisplaySearchStoreUseCase setDisplaySearchStoreUseCase,
			SetSavedUseCase setSavedUseCase, SetFlagUseCase setFlagUseCase,
			SendAnalyticsUpdateUseCase sendAnalyticsUpdateUseCase,
			ConfigurationSharedPreferencesDataSource sharedPreferencesDataSource) {
		// The call mirrors the parameter list one for one, so a dependency added to the
		// AppStartupInteractor constructor must be added here at the same position. No two
		// parameters share a type, so each argument can be matched to its constructor slot by
		// type. Compare MyListCartInteractorFactory, whose two DisposableBag arguments can be told
		// apart only by position. setDisplaySearchStoreUseCase is the same type that
		// StoreLocatorPermissionInteractor keeps as analyticsPreferences and drives with a
		// boolean.
		return new AppStartupInteractor(
				schedulerProvider, disposables, connectionChecker, clearConfigUseCase,
				getAppInfoUseCase, retrieveProductListUseCase,
				catalogProductViewMapper,
				getAppConfigFlagUseCase, getDefaultAddressUseCase, getProductsUseCase,
				mergeOfflineToOnlineMyListItemsUseCase, isEnabledUseCase,
				screenContentUseCase, isLoggedInUseCase, hasSessionUseCase,
				updateMyListCountUseCase, isAuthenticatedUseCase,
				setDisplaySearchStoreUseCase, setSavedUseCase, setFlagUseCase,
				sendAnalyticsUpdateUseCase, sharedPreferencesDataSource);
	}
}
