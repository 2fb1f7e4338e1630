/*
 * Static factory that creates a CatalogInteractor from seventeen dependencies, forwarding each one
 * unchanged to the constructor in the order it arrives. Apart from the differences noted on
 * newInstance, its dependency set matches ProductListingInteractorFactory's. Both factories place
 * setLastUpdateTimeUseCase between the two long-config use cases, so those three stay together
 * when either list is edited. The class keeps no state, so every call builds a separate
 * interactor.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import javax.inject.Provider;

import app.config2.LoadConfigUseCase;
import app.config2.SetLastUpdateTimeUseCase;
import app.scheduler.SchedulerProvider;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetAppInfoUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetLanguageUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.MyListPageUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.RetrieveProductListUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.SaveWishlistOfflineUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.EnrichSearchListUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.UpdateListItemUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.UpdateCartEntryUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.favourite.ProductFavouritesUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.MyListFreeTextUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetFirstLongConfigUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetSecondLongConfigUseCase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.CatalogProductViewMapper;
import disposable.DisposableBag;

/**
 * Parameter names do not always match their types, so go by type when wiring.
 * guestFavouriteProductsUseCase is a ProductFavouritesUseCase. The two long-config use cases
 * arrive as provideLongConfigUseCase, a GetFirstLongConfigUseCase, and provideLongConfigUseCase2,
 * a GetSecondLongConfigUseCase. ProductListingInteractorFactory calls these same two types
 * firstLongConfigUseCase and secondLongConfigUseCase, so copying a line between the factories
 * needs the names adjusted as well as the position.
 */
public final class CatalogInteractorFactory {
	/**
	 * Builds CatalogInteractor. It takes RetrieveProductListUseCase rather than
	 * CatalogProductListUseCase and has no PageConfigSource.
	 */
	public static CatalogInteractor newInstance(
			SchedulerProvider schedulerProvider,
			DisposableBag disposables,
			RetrieveProductListUseCase retrieveProductListUseCase,
			UpdateCartEntryUseCase updateCartEntryUseCase,
			CatalogProductViewMapper catalogProductViewMapper,
			UpdateListItemUseCase updateListItemUseCase,
			GetAppInfoUseCase getAppInfoUseCase,
			SaveWishlistOfflineUseCase saveWishlistOfflineUseCase,
			ProductFavouritesUseCase guestFavouriteProductsUseCase,
			MyListFreeTextUseCase myListFreeTextUseCase,
			EnrichSearchListUseCase enrichSearchListUseCase,
			GetFirstLongConfigUseCase provideLongConfigUseCase,
			SetLastUpdateTimeUseCase setLastUpdateTimeUseCase,
			GetSecondLongConfigUseCase provideLongConfigUseCase2,
			LoadConfigUseCase loadConfigUseCase,
			GetLanguageUseCase getLanguageUseCase,
			MyListPageUseCase myListPageUseCase) {
		// loadConfigUseCase comes after both long-config use cases here, unlike in
		// ProductListingInteractorFactory. Keep this order in step with the CatalogInteractor constructor.
		return new CatalogInteractor(
				schedulerProvider,
				disposables,
				retrieveProductListUseCase,
				updateCartEntryUseCase,
				catalogProductViewMapper,
				updateListItemUseCase,
				getAppInfoUseCase,
				saveWishlistOfflineUseCase,
				guestFavouriteProductsUseCase,
				myListFreeTextUseCase,
				enrichSearchListUseCase,
				provideLongConfigUseCase,
				setLastUpdateTimeUseCase,
				provideLongConfigUseCase2,
				loadConfigUseCase,
				getLanguageUseCase,
				myListPageUseCase);
	}
}
