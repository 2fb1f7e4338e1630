/*
 * Creates RecipesInteractor objects with a single constructor call. Its inputs are the recipe
 * list, category, home screen and theme check use cases, plus the list, cart, wishlist, language
 * and config use cases that StoreInteractorProvider also passes on, but without the favourites use
 * cases.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import app.config2.LoadConfigUseCase;
import app.config2.SetLastUpdateTimeUseCase;
import app.scheduler.SchedulerProvider;
import page.config.CheckThemeConfigEnabledUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetCategoryUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetLanguageUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetRecipeListUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.HomeScreenUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.MyListPageUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.SaveWishlistOfflineUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.UpdateListItemUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.UpdateCartEntryUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.MyListFreeTextUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetFirstLongConfigUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetSecondLongConfigUseCase;
import disposable.DisposableBag;

import javax.inject.Provider;

/**
 * Factory that builds a RecipesInteractor from sixteen dependencies, with recipe list and wishlist
 * saving among them.
 */
public final class RecipesInteractorProvider {
  /**
   * Parameter names follow the CartSummaryInteractor constructor rather than the types.
   * appUpdateTimeStamp is the GetFirstLongConfigUseCase, resetRateAppTimestampUseCase the
   * SetLastUpdateTimeUseCase, rateAppTimeStamp the GetSecondLongConfigUseCase, and setFreeTextItem
   * the MyListFreeTextUseCase. Unlike CartSummaryInteractor, UpdateListItemUseCase comes before
   * UpdateCartEntryUseCase. The free-text use case sits tenth, before HomeScreenUseCase, rather
   * than near the end.
   */
  public static RecipesInteractor create(SchedulerProvider schedulerProvider, DisposableBag disposableBag,
      GetRecipeListUseCase recipeList, UpdateListItemUseCase updateListItemUseCase,
      UpdateCartEntryUseCase updateCartEntryUseCase, LoadConfigUseCase loadConfigUseCase,
      GetFirstLongConfigUseCase appUpdateTimeStamp, SetLastUpdateTimeUseCase resetRateAppTimestampUseCase,
      GetSecondLongConfigUseCase rateAppTimeStamp, MyListFreeTextUseCase setFreeTextItem,
      HomeScreenUseCase homeScreenUseCase, GetLanguageUseCase retrieveSelectedLanguageUseCase,
      MyListPageUseCase myListPageUseCase, GetCategoryUseCase getCategoryUseCase,
      CheckThemeConfigEnabledUseCase checkThemeConfigEnabledUseCase,
      SaveWishlistOfflineUseCase saveWishlistOfflineUseCase) {
    // Arguments are forwarded in the order the RecipesInteractor constructor declares them. A new
    // instance is returned on every call, with no caching.
    return new RecipesInteractor(schedulerProvider, disposableBag, recipeList, updateListItemUseCase,
        updateCartEntryUseCase, loadConfigUseCase, appUpdateTimeStamp, resetRateAppTimestampUseCase, rateAppTimeStamp,
        setFreeTextItem, homeScreenUseCase, retrieveSelectedLanguageUseCase, myListPageUseCase, getCategoryUseCase,
        checkThemeConfigEnabledUseCase, saveWishlistOfflineUseCase);
  }
}
