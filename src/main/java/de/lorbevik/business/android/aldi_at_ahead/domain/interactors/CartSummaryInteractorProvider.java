/*
 * Builds a CartSummaryInteractor through its package-private @Inject constructor. All sixteen
 * arguments are forwarded unchanged and in the constructor's order, and each call returns a new
 * instance.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import app.config2.LoadConfigUseCase;
import app.config2.SetLastUpdateTimeUseCase;
import app.scheduler.SchedulerProvider;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetLanguageUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.favourite.ProductFavouritesUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.MyListPageUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.ProductListUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.SaveWishlistOfflineUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.UpdateListItemUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.CartUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.UpdateCartEntryUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.MyListFreeTextUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetFirstLongConfigUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetSecondLongConfigUseCase;
import pageconfig.RequestMapper;
import disposable.DisposableBag;

import javax.inject.Provider;

public final class CartSummaryInteractorProvider {
  /**
   * Several names here differ from the constructor's, so trace by type. GetFirstLongConfigUseCase
   * becomes the source of getExpiry, GetSecondLongConfigUseCase the source of getLastUpdate, the
   * SetLastUpdateTimeUseCase is what refresh runs, and GetLanguageUseCase answers getScreenName.
   * getGuestFavouriteProductsUseCase fills the ProductFavouritesUseCase field.
   * StoreInteractorProvider orders these config and timestamp types differently, so take the order
   * from the target constructor, not from another provider.
   */
  public static CartSummaryInteractor create(SchedulerProvider schedulerProvider, DisposableBag disposableBag,
      ProductListUseCase productListUseCase, RequestMapper requestMapper,
      UpdateCartEntryUseCase updateCartEntryUseCase, UpdateListItemUseCase updateListItemUseCase,
      CartUseCase cartUseCase, SaveWishlistOfflineUseCase saveWishlistOfflineUseCase,
      ProductFavouritesUseCase getGuestFavouriteProductsUseCase,
      GetFirstLongConfigUseCase getFirstLongConfigUseCase, SetLastUpdateTimeUseCase resetRateAppTimestampUseCase,
      GetSecondLongConfigUseCase rateAppTimeStamp, LoadConfigUseCase loadConfigUseCase,
      GetLanguageUseCase retrieveSelectedLanguageUseCase, MyListPageUseCase myListPageUseCase,
      MyListFreeTextUseCase myListFreeTextUseCase) {
    return new CartSummaryInteractor(schedulerProvider, disposableBag, productListUseCase, requestMapper,
        updateCartEntryUseCase, updateListItemUseCase, cartUseCase, saveWishlistOfflineUseCase,
        getGuestFavouriteProductsUseCase, getFirstLongConfigUseCase, resetRateAppTimestampUseCase, rateAppTimeStamp,
        loadConfigUseCase, retrieveSelectedLanguageUseCase, myListPageUseCase, myListFreeTextUseCase);
  }
}
