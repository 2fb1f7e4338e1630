/*
 * Static factory that forwards seven dependencies, unchanged and in their declared order, to the
 * FavouriteStoreInteractor constructor. It holds no state, so each call returns a new interactor
 * built only from its own arguments.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import javax.inject.Provider;

import app.config2.LoadConfigUseCase;
import app.scheduler.SchedulerProvider;
import app.usecase.GetDeliveryInfoUseCase;
import disposable.DisposableBag;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetStoreFilterConfigUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.SaveFavouriteStoreUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.StoreDetailsUseCase;

public final class FavouriteStoreInteractorFactory {
	/**
	 * Builds FavouriteStoreInteractor. Here the GetDeliveryInfoUseCase is called getPagesUseCase and the
	 * GetStoreFilterConfigUseCase is called getConfigUseCase. All are forwarded in declaration
	 * order.
	 */
	public static FavouriteStoreInteractor newInstance(
			SchedulerProvider schedulerProvider,
			DisposableBag disposables, GetDeliveryInfoUseCase getPagesUseCase,
			StoreDetailsUseCase storeDetailsUseCase,
			SaveFavouriteStoreUseCase saveFavouriteStoreUseCase,
			GetStoreFilterConfigUseCase getConfigUseCase,
			LoadConfigUseCase loadConfigUseCase) {
		// No two parameters share a type, so each slot in this call can be matched to the
		// constructor by type alone. Keep the order in step with the constructor when a dependency
		// is added or removed.
		return new FavouriteStoreInteractor(
				schedulerProvider, disposables, getPagesUseCase, storeDetailsUseCase,
				saveFavouriteStoreUseCase,
				getConfigUseCase, loadConfigUseCase);
	}
}
