/*
 * Static factory that creates a ProductListingInteractor from eighteen dependencies, passing each
 * straight to its constructor with no checks, caching or state. Its list is
 * CatalogInteractorFactory's plus a PageConfigSource, and it takes a CatalogProductListUseCase
 * where that factory takes a RetrieveProductListUseCase. The two factories share
 * setLastUpdateTimeUseCase's place between the two long-config use cases, but they differ in where
 * loadConfigUseCase sits.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import javax.inject.Provider;

import app.config2.LoadConfigUseCase;
import app.config2.SetLastUpdateTimeUseCase;
import app.scheduler.SchedulerProvider;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetAppInfoUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetLanguageUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.MyListPageUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.CatalogProductListUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.SaveWishlistOfflineUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.EnrichSearchListUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.UpdateListItemUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.UpdateCartEntryUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.favourite.ProductFavouritesUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.MyListFreeTextUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetFirstLongConfigUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetSecondLongConfigUseCase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.CatalogProductViewMapper;
import page.config.PageConfigSource;
import disposable.DisposableBag;

/**
 * This builds a ProductListingInteractor. Its arguments are forwarded
 * positionally in declaration order.
 */
public final class ProductListingInteractorFactory {
	/**
	 * The PageConfigSource is named sharedPreferencesDataSource here. AppStartupInteractorFactory
	 * uses that same name for a ConfigurationSharedPreferencesDataSource, so only the types tell
	 * the two sources apart. The long-config use cases arrive as firstLongConfigUseCase and
	 * secondLongConfigUseCase, which CatalogInteractorFactory calls provideLongConfigUseCase and
	 * provideLongConfigUseCase2. guestFavouriteProductsUseCase is a ProductFavouritesUseCase in
	 * both factories.
	 */
	public static ProductListingInteractor newInstance(
			SchedulerProvider schedulerProvider,
			DisposableBag disposables,
			CatalogProductListUseCase productListUseCase,
			UpdateCartEntryUseCase updateCartEntryUseCase,
			CatalogProductViewMapper catalogProductViewMapper,
			UpdateListItemUseCase updateListItemUseCase,
			GetAppInfoUseCase getAppInfoUseCase,
			SaveWishlistOfflineUseCase saveWishlistOfflineUseCase,
			ProductFavouritesUseCase guestFavouriteProductsUseCase,
			MyListFreeTextUseCase myListFreeTextUseCase,
			LoadConfigUseCase loadConfigUseCase,
			PageConfigSource sharedPreferencesDataSource,
			EnrichSearchListUseCase enrichSearchListUseCase,
			GetFirstLongConfigUseCase firstLongConfigUseCase,
			SetLastUpdateTimeUseCase setLastUpdateTimeUseCase,
			GetSecondLongConfigUseCase secondLongConfigUseCase,
			GetLanguageUseCase getLanguageUseCase,
			MyListPageUseCase myListPageUseCase) {
		// This order differs from CatalogInteractorFactory: loadConfigUseCase and the PageConfigSource
		// come before enrichSearchListUseCase here. A new parameter must be placed to match the
		// ProductListingInteractor constructor, not copied from the catalog factory.
		return new ProductListingInteractor(
				schedulerProvider,
				disposables,
				productListUseCase,
				updateCartEntryUseCase,
				catalogProductViewMapper,
				updateListItemUseCase,
				getAppInfoUseCase,
				saveWishlistOfflineUseCase,
				guestFavouriteProductsUseCase,
				myListFreeTextUseCase,
				loadConfigUseCase,
				sharedPreferencesDataSource,
				enrichSearchListUseCase,
				firstLongConfigUseCase,
				setLastUpdateTimeUseCase,
				secondLongConfigUseCase,
				getLanguageUseCase,
				myListPageUseCase);
	}
}
