/*
 * Builds a HomeInteractor from twenty-one dependencies, forwarded unchanged and in the order
 * received, and returns a new instance per call. Besides the cart, list, favourites, category,
 * theme and config use cases it shares with the store and recipe providers, it is the only
 * provider here that takes the two Facebook event use cases.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import app.config2.LoadConfigUseCase;
import app.config2.SaveAuthTokenUseCase;
import app.config2.SetLastUpdateTimeUseCase;
import app.scheduler.SchedulerProvider;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetCategoryUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetLanguageUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.HomeConfigUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.HomeScreenUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.MyListPageUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.SaveWishlistOfflineUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.UpdateListItemUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.CartWithFavouritesUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.UpdateCartEntryUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.favourite.ProductFavouritesUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.MyListFreeTextUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetFirstLongConfigUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetSecondLongConfigUseCase;
import page.config.CheckThemeConfigEnabledUseCase;
import facebook.RetrieveFacebookEventUseCase;
import facebook.UpdateFacebookEventUseCase;
import disposable.DisposableBag;

import javax.inject.Provider;

public final class HomeInteractorProvider {
  /**
   * Each of the twenty-one parameters has a distinct type. Some names differ from their types: the
   * SaveAuthTokenUseCase arrives as getUserConfigUseCase in seventh place, and the
   * ProductFavouritesUseCase arrives as getFavoritesUseCase in eighth. The three config and
   * timestamp types sit between LoadConfigUseCase and HomeScreenUseCase in the order first-long,
   * set-time, second-long. The two Facebook use cases come last, with retrieve before update.
   */
  public static HomeInteractor create(SchedulerProvider schedulerProvider, DisposableBag disposableBag,
      HomeConfigUseCase homeConfigUseCase, UpdateListItemUseCase updateListItemUseCase,
      UpdateCartEntryUseCase updateCartEntryUseCase, CartWithFavouritesUseCase cartWithFavouritesUseCase,
      SaveAuthTokenUseCase getUserConfigUseCase, ProductFavouritesUseCase getFavoritesUseCase,
      SaveWishlistOfflineUseCase saveWishlistOfflineUseCase, CheckThemeConfigEnabledUseCase checkThemeConfigEnabledUseCase,
      GetCategoryUseCase getCategoryUseCase, LoadConfigUseCase loadConfigUseCase,
      GetFirstLongConfigUseCase getFirstLongConfigUseCase, SetLastUpdateTimeUseCase setLastUpdateTimeUseCase,
      GetSecondLongConfigUseCase getSecondLongConfigUseCase, HomeScreenUseCase homeScreenUseCase,
      GetLanguageUseCase getLanguageUseCase, MyListPageUseCase myListPageUseCase,
      MyListFreeTextUseCase myListFreeTextUseCase, RetrieveFacebookEventUseCase retrieveFacebookEventUseCase,
      UpdateFacebookEventUseCase updateFacebookEventUseCase) {
    return new HomeInteractor(schedulerProvider, disposableBag, homeConfigUseCase, updateListItemUseCase,
        updateCartEntryUseCase, cartWithFavouritesUseCase, getUserConfigUseCase, getFavoritesUseCase,
        saveWishlistOfflineUseCase, checkThemeConfigEnabledUseCase, getCategoryUseCase, loadConfigUseCase,
        getFirstLongConfigUseCase, setLastUpdateTimeUseCase, getSecondLongConfigUseCase, homeScreenUseCase,
        getLanguageUseCase, myListPageUseCase, myListFreeTextUseCase, retrieveFacebookEventUseCase,
        updateFacebookEventUseCase);
  }
}
