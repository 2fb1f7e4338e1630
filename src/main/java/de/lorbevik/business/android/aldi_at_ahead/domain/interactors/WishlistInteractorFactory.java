/*
 * Builds WishlistInteractor instances from sixteen providers, resolving all of them on each get()
 * and handing them to create(), which calls the package-private constructor. Names and types
 * diverge in several places. Three list use cases also change name between create() and the
 * constructor, so follow types, not names, when rewiring.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import app.config2.LoadConfigUseCase;
import app.config2.SetLastUpdateTimeUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.CatalogUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetLanguageUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.SaveWishlistOfflineUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.UpdateListItemUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.UpdateCartEntryUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.favourite.ProductFavouritesUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.MyListFreeTextUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.MyListPageUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.MyListUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetFirstLongConfigUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetSecondLongConfigUseCase;
import disposable.DisposableBag;
import app.scheduler.SchedulerProvider;
import features.RatingReviewEnabledUseCase;

import javax.inject.Provider;

public final class WishlistInteractorFactory implements Provider {
  private final Provider<SchedulerProvider> schedulerProviderProvider;
  /**
   * sessionRepositoryProvider holds the DisposableBag, second as in most factories here.
   */
  private final Provider<DisposableBag> sessionRepositoryProvider;
  /**
   * UpdateCartEntryUseCase and UpdateListItemUseCase go straight to the interactor's base class;
   * the second is also kept for addFreeTextItem.
   */
  private final Provider<UpdateCartEntryUseCase> updateCartEntryUseCaseProvider;
  private final Provider<UpdateListItemUseCase> updateListItemUseCaseProvider;
  /**
   * productStoreProvider supplies the CatalogUseCase behind loadCatalog.
   */
  private final Provider<CatalogUseCase> productStoreProvider;
  /**
   * RatingReviewEnabledUseCase, kept by the interactor as storage.
   */
  private final Provider<RatingReviewEnabledUseCase> isRatingsEnabledUseCaseProvider;
  /**
   * ProductFavouritesUseCase, kept as favouritesUseCase.
   */
  private final Provider<ProductFavouritesUseCase> getGuestFavouriteProductsUseCaseProvider;
  private final Provider<SaveWishlistOfflineUseCase> saveWishlistOfflineUseCaseProvider;
  /**
   * LoadConfigUseCase backs loadWishlists. The next three back getExpiry, refresh and
   * getLastUpdate, in that order.
   */
  private final Provider<LoadConfigUseCase> loadConfigUseCaseProvider;
  private final Provider<GetFirstLongConfigUseCase> getFirstLongConfigUseCaseProvider;
  private final Provider<SetLastUpdateTimeUseCase> setLastUpdateTimeUseCaseProvider;
  private final Provider<GetSecondLongConfigUseCase> getSecondLongConfigUseCaseProvider;
  /**
   * GetLanguageUseCase reaches the inherited retrieveSelectedLanguageUseCase field.
   */
  private final Provider<GetLanguageUseCase> getLanguageUseCaseProvider;
  /**
   * MyListPageUseCase, which the interactor passes to its base class.
   */
  private final Provider<MyListPageUseCase> myListUseCaseProvider;
  /**
   * MyListFreeTextUseCase, which the constructor calls addMyListFreeTextUseCase and also passes to
   * the base class.
   */
  private final Provider<MyListFreeTextUseCase> myListFreeTextUseCaseProvider;
  /**
   * Named addMyListFreeTextUseCaseProvider yet typed MyListUseCase. It becomes the constructor's
   * myListUseCase2 and backs addItemsToMyList.
   */
  private final Provider<MyListUseCase> addMyListFreeTextUseCaseProvider;

  /**
   * This constructor, get(), create() and the interactor constructor all share one order of
   * sixteen. All types differ, so a misplaced argument does not compile.
   */
  public WishlistInteractorFactory(
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<DisposableBag> sessionRepositoryProvider,
      Provider<UpdateCartEntryUseCase> updateCartEntryUseCaseProvider,
      Provider<UpdateListItemUseCase> updateListItemUseCaseProvider,
      Provider<CatalogUseCase> productStoreProvider,
      Provider<RatingReviewEnabledUseCase> isRatingsEnabledUseCaseProvider,
      Provider<ProductFavouritesUseCase> getGuestFavouriteProductsUseCaseProvider,
      Provider<SaveWishlistOfflineUseCase> saveWishlistOfflineUseCaseProvider,
      Provider<LoadConfigUseCase> loadConfigUseCaseProvider,
      Provider<GetFirstLongConfigUseCase> getFirstLongConfigUseCaseProvider,
      Provider<SetLastUpdateTimeUseCase> setLastUpdateTimeUseCaseProvider,
      Provider<GetSecondLongConfigUseCase> getSecondLongConfigUseCaseProvider,
      Provider<GetLanguageUseCase> getLanguageUseCaseProvider,
      Provider<MyListPageUseCase> myListUseCaseProvider,
      Provider<MyListFreeTextUseCase> myListFreeTextUseCaseProvider,
      Provider<MyListUseCase> addMyListFreeTextUseCaseProvider) {
    // Stores providers only; a dependency that cannot be produced fails later, inside get().
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.updateCartEntryUseCaseProvider = updateCartEntryUseCaseProvider;
    this.updateListItemUseCaseProvider = updateListItemUseCaseProvider;
    this.productStoreProvider = productStoreProvider;
    this.isRatingsEnabledUseCaseProvider = isRatingsEnabledUseCaseProvider;
    this.getGuestFavouriteProductsUseCaseProvider = getGuestFavouriteProductsUseCaseProvider;
    this.saveWishlistOfflineUseCaseProvider = saveWishlistOfflineUseCaseProvider;
    this.loadConfigUseCaseProvider = loadConfigUseCaseProvider;
    this.getFirstLongConfigUseCaseProvider = getFirstLongConfigUseCaseProvider;
    this.setLastUpdateTimeUseCaseProvider = setLastUpdateTimeUseCaseProvider;
    this.getSecondLongConfigUseCaseProvider = getSecondLongConfigUseCaseProvider;
    this.getLanguageUseCaseProvider = getLanguageUseCaseProvider;
    this.myListUseCaseProvider = myListUseCaseProvider;
    this.myListFreeTextUseCaseProvider = myListFreeTextUseCaseProvider;
    this.addMyListFreeTextUseCaseProvider = addMyListFreeTextUseCaseProvider;
  }

  @Override
  public WishlistInteractor get() {
    // Every provider is read once per call, so each get() builds a new interactor from the current
    // provider values.
    return create(
        schedulerProviderProvider.get(),
        sessionRepositoryProvider.get(),
        updateCartEntryUseCaseProvider.get(),
        updateListItemUseCaseProvider.get(),
        productStoreProvider.get(),
        isRatingsEnabledUseCaseProvider.get(),
        getGuestFavouriteProductsUseCaseProvider.get(),
        saveWishlistOfflineUseCaseProvider.get(),
        loadConfigUseCaseProvider.get(),
        getFirstLongConfigUseCaseProvider.get(),
        setLastUpdateTimeUseCaseProvider.get(),
        getSecondLongConfigUseCaseProvider.get(),
        getLanguageUseCaseProvider.get(),
        myListUseCaseProvider.get(),
        myListFreeTextUseCaseProvider.get(),
        addMyListFreeTextUseCaseProvider.get());
  }

  /**
   * Static, so the interactor can also be built from ready instances. The parameter named
   * addMyListFreeTextUseCase is the MyListUseCase.
   */
  public static WishlistInteractor create(
      SchedulerProvider schedulerProvider,
      DisposableBag sessionRepository,
      UpdateCartEntryUseCase updateCartEntryUseCase,
      UpdateListItemUseCase updateListItemUseCase,
      CatalogUseCase productStore,
      RatingReviewEnabledUseCase isRatingsEnabledUseCase,
      ProductFavouritesUseCase getGuestFavouriteProductsUseCase,
      SaveWishlistOfflineUseCase saveWishlistOfflineUseCase,
      LoadConfigUseCase loadConfigUseCase,
      GetFirstLongConfigUseCase getFirstLongConfigUseCase,
      SetLastUpdateTimeUseCase setLastUpdateTimeUseCase,
      GetSecondLongConfigUseCase getSecondLongConfigUseCase,
      GetLanguageUseCase getLanguageUseCase,
      MyListPageUseCase myListUseCase,
      MyListFreeTextUseCase myListFreeTextUseCase,
      MyListUseCase addMyListFreeTextUseCase) {
    // Positions thirteen to sixteen land in the constructor as selectedLanguageUseCase,
    // myListUseCase, addMyListFreeTextUseCase and myListUseCase2. So create's
    // myListFreeTextUseCase becomes the constructor's addMyListFreeTextUseCase, and create's
    // addMyListFreeTextUseCase becomes myListUseCase2.
    return new WishlistInteractor(
        schedulerProvider,
        sessionRepository,
        updateCartEntryUseCase,
        updateListItemUseCase,
        productStore,
        isRatingsEnabledUseCase,
        getGuestFavouriteProductsUseCase,
        saveWishlistOfflineUseCase,
        loadConfigUseCase,
        getFirstLongConfigUseCase,
        setLastUpdateTimeUseCase,
        getSecondLongConfigUseCase,
        getLanguageUseCase,
        myListUseCase,
        myListFreeTextUseCase,
        addMyListFreeTextUseCase);
  }
}
