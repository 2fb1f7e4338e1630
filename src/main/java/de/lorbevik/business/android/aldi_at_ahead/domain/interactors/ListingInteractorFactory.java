/*
 * Static factory that builds a ListingInteractor from fifteen resolved dependencies and forwards
 * them unchanged, in the constructor's order. Because it is in the same package, it can reach the
 * package-private constructor that injection also uses. It holds no state, so each create call
 * returns a new interactor.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetLanguageUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetListItemsUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetUserConfigUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.MyListPageUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.RecipeListingUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.UpdateListItemUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.UpdateCartEntryUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.MyListFreeTextUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetFirstLongConfigUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetSecondLongConfigUseCase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.ProductResultMapper;

import javax.inject.Provider;

import app.scheduler.SchedulerProvider;

import app.config2.LoadConfigUseCase;
import app.config2.SetLastUpdateTimeUseCase;

import disposable.DisposableBag;

public final class ListingInteractorFactory {

    /**
     * Several names differ from the types they carry. paramGetListingUseCase is the
     * GetListItemsUseCase, paramGetCategoryUseCase is the GetUserConfigUseCase and
     * paramSearchUseCase is the LoadConfigUseCase. Match arguments by type when editing.
     */
    public static ListingInteractor create(
            SchedulerProvider paramSchedulerProvider, DisposableBag paramDisposableBag, UpdateCartEntryUseCase paramUpdateCartEntryUseCase, UpdateListItemUseCase paramUpdateListItemUseCase, GetListItemsUseCase paramGetListingUseCase, ProductResultMapper paramProductResultMapper, GetUserConfigUseCase paramGetCategoryUseCase, LoadConfigUseCase paramSearchUseCase, GetFirstLongConfigUseCase paramGetFirstLongConfigUseCase, SetLastUpdateTimeUseCase paramSetLastUpdateTimeUseCase, GetSecondLongConfigUseCase paramGetSecondLongConfigUseCase, GetLanguageUseCase paramGetLanguageUseCase, MyListPageUseCase paramMyListPageUseCase, MyListFreeTextUseCase paramMyListFreeTextUseCase, RecipeListingUseCase paramRecipeListingUseCase) {
        // The order mirrors the constructor: scheduler and bag first, then the two update use
        // cases, then the listing-specific ones. The page and free-text use cases come just before
        // the recipe listing one.
        return new ListingInteractor(paramSchedulerProvider, paramDisposableBag, paramUpdateCartEntryUseCase, paramUpdateListItemUseCase, paramGetListingUseCase, paramProductResultMapper, paramGetCategoryUseCase, paramSearchUseCase, paramGetFirstLongConfigUseCase, paramSetLastUpdateTimeUseCase, paramGetSecondLongConfigUseCase, paramGetLanguageUseCase, paramMyListPageUseCase, paramMyListFreeTextUseCase, paramRecipeListingUseCase);
    }
}
