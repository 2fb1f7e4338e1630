/*
 * Creates StoreInteractor objects from eighteen dependencies with one constructor call and no
 * other logic, returning a new instance each time. It is the only factory here that takes
 * ShopConfigWithFavouritesUseCase. CartWithFavouritesUseCase is shared only with
 * HomeInteractorProvider.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import app.config2.LoadConfigUseCase;
import app.config2.SetLastUpdateTimeUseCase;
import app.scheduler.SchedulerProvider;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetCategoryUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetLanguageUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.HomeScreenUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.MyListPageUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.SaveWishlistOfflineUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.ShopConfigWithFavouritesUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.UpdateListItemUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.CartWithFavouritesUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.UpdateCartEntryUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.favourite.ProductFavouritesUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.MyListFreeTextUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetFirstLongConfigUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetSecondLongConfigUseCase;
import page.config.CheckThemeConfigEnabledUseCase;
import disposable.DisposableBag;

import javax.inject.Provider;

public final class StoreInteractorProvider {
  /**
   * Parameter order mirrors the StoreInteractor constructor. The ProductFavouritesUseCase
   * arrives as favouriteProductsUseCase and is forwarded unchanged.
   */
  public static StoreInteractor create(SchedulerProvider schedulerProvider, DisposableBag disposableBag,
      ShopConfigWithFavouritesUseCase shopConfigWithFavouritesUseCase, GetCategoryUseCase getCategoryUseCase,
      CheckThemeConfigEnabledUseCase checkThemeConfigEnabledUseCase, LoadConfigUseCase loadConfigUseCase,
      UpdateListItemUseCase updateListItemUseCase, UpdateCartEntryUseCase updateCartEntryUseCase,
      CartWithFavouritesUseCase cartWithFavouritesUseCase, ProductFavouritesUseCase favouriteProductsUseCase,
      SaveWishlistOfflineUseCase saveWishlistOfflineUseCase, GetFirstLongConfigUseCase getFirstLongConfigUseCase,
      GetSecondLongConfigUseCase getSecondLongConfigUseCase, SetLastUpdateTimeUseCase setLastUpdateTimeUseCase,
      HomeScreenUseCase homeScreenUseCase, MyListPageUseCase myListPageUseCase,
      MyListFreeTextUseCase myListFreeTextUseCase, GetLanguageUseCase getLanguageUseCase) {
    // The config and timestamp types come in the order first-long, second-long, set-time. Every
    // other provider here that takes them puts SetLastUpdateTimeUseCase between the two
    // long-config types. UpdateListItemUseCase precedes UpdateCartEntryUseCase, and
    // GetLanguageUseCase is last. When the constructor changes, follow its declaration rather than
    // a neighbouring provider.
    return new StoreInteractor(schedulerProvider, disposableBag, shopConfigWithFavouritesUseCase, getCategoryUseCase,
        checkThemeConfigEnabledUseCase, loadConfigUseCase, updateListItemUseCase, updateCartEntryUseCase,
        cartWithFavouritesUseCase, favouriteProductsUseCase, saveWishlistOfflineUseCase, getFirstLongConfigUseCase,
        getSecondLongConfigUseCase, setLastUpdateTimeUseCase, homeScreenUseCase, myListPageUseCase,
        myListFreeTextUseCase, getLanguageUseCase);
  }
}
