/*
 * Constructs RecipeSearchInteractor objects, and its only logic is one constructor call with every
 * argument forwarded unchanged. Its inputs include two recipe use cases, RecipeListUseCase and
 * RecipeListingUseCase, and a ProductResultMapper from the presentation layer. Alongside them are
 * the cart, list and config use cases that CartSummaryInteractor also takes.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import app.config2.LoadConfigUseCase;
import app.config2.SetLastUpdateTimeUseCase;
import app.scheduler.SchedulerProvider;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetLanguageUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetUserConfigUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.MyListPageUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.RecipeListUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.RecipeListingUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.UpdateListItemUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.UpdateCartEntryUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.MyListFreeTextUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetFirstLongConfigUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetSecondLongConfigUseCase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.ProductResultMapper;
import disposable.DisposableBag;

import javax.inject.Provider;

/**
 * Factory that builds a RecipeSearchInteractor. It exists so the dependency graph can create the
 * interactor through one static call without reflection.
 */
public final class RecipeSearchInteractorProvider {
  /**
   * Takes the fifteen dependencies of RecipeSearchInteractor in the same order as its constructor. A
   * new constructor parameter must be added here and at every call site of this method.
   */
  public static RecipeSearchInteractor create(SchedulerProvider schedulerProvider, DisposableBag disposableBag,
      UpdateCartEntryUseCase updateCartEntryUseCase, UpdateListItemUseCase updateListItemUseCase,
      RecipeListUseCase recipeListUseCase, ProductResultMapper productResultMapper,
      GetUserConfigUseCase getUserConfigUseCase, LoadConfigUseCase loadConfigUseCase,
      GetFirstLongConfigUseCase getFirstLongConfigUseCase, SetLastUpdateTimeUseCase setLastUpdateTimeUseCase,
      GetSecondLongConfigUseCase getSecondLongConfigUseCase, GetLanguageUseCase getLanguageUseCase,
      MyListPageUseCase myListPageUseCase, MyListFreeTextUseCase myListFreeTextUseCase,
      RecipeListingUseCase recipeListingUseCase) {
    // UpdateCartEntryUseCase precedes UpdateListItemUseCase, as in the CartSummaryInteractor
    // constructor. RecipeListUseCase follows in fifth place, while RecipeListingUseCase goes last,
    // after MyListFreeTextUseCase. The config types follow CartSummaryInteractor's order of
    // first-long, set-time, second-long, whereas StoreInteractorProvider uses first-long,
    // second-long, set-time. Take the order from the RecipeSearchInteractor constructor itself.
    return new RecipeSearchInteractor(schedulerProvider, disposableBag, updateCartEntryUseCase, updateListItemUseCase,
        recipeListUseCase, productResultMapper, getUserConfigUseCase, loadConfigUseCase, getFirstLongConfigUseCase,
        setLastUpdateTimeUseCase, getSecondLongConfigUseCase, getLanguageUseCase, myListPageUseCase,
        myListFreeTextUseCase, recipeListingUseCase);
  }
}
