/*
 * Static factory that builds a CartWishlistInteractor from seventeen already-resolved dependencies
 * and forwards them unchanged to its constructor. It keeps no state and performs no checks of its
 * own, so each create call yields a new interactor, and any null argument is passed straight
 * through to the constructor.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.CartItemCountUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetLanguageUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.MyListPageUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.SaveWishlistOfflineUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.UpdateListItemUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.CartWithFavouritesUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.DeleteCartEntryUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.UpdateCartEntryUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.WasCartMergedUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.MyListFreeTextUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetFirstLongConfigUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetSecondLongConfigUseCase;

import javax.inject.Provider;

import app.scheduler.SchedulerProvider;

import auth.AuthRetriever;

import app.config2.LoadConfigUseCase;
import app.config2.SetLastUpdateTimeUseCase;

import disposable.DisposableBag;

public final class CartWishlistInteractorFactory {

    /**
     * Several parameter names do not match their types. paramAccountRepository carries the
     * AuthRetriever, and paramGetOfflineMyListUseCase carries the SaveWishlistOfflineUseCase.
     * Match arguments by type when wiring calls.
     */
    public static CartWishlistInteractor create(
            SchedulerProvider paramSchedulerProvider, DisposableBag paramDisposableBag, CartWithFavouritesUseCase paramCartUsecase, UpdateCartEntryUseCase paramUpdateCartEntryUseCase, DeleteCartEntryUseCase paramDeleteCartEntryUseCase, WasCartMergedUseCase paramWasCartMergedUseCase, AuthRetriever paramAccountRepository, LoadConfigUseCase paramLoadConfigUseCase, GetFirstLongConfigUseCase paramGetFirstLongConfigUseCase, SetLastUpdateTimeUseCase paramSetLastUpdateTimeUseCase, GetSecondLongConfigUseCase paramGetSecondLongConfigUseCase, UpdateListItemUseCase paramUpdateListItemUseCase, GetLanguageUseCase paramGetLanguageUseCase, CartItemCountUseCase paramGetCartItemsCountUseCase, SaveWishlistOfflineUseCase paramGetOfflineMyListUseCase, MyListPageUseCase paramMyListPageUseCase, MyListFreeTextUseCase paramMyListFreeTextUseCase) {
        // Arguments are passed by position in declaration order, so any added or reordered
        // constructor parameter needs the same change in this call.
        return new CartWishlistInteractor(paramSchedulerProvider, paramDisposableBag, paramCartUsecase, paramUpdateCartEntryUseCase, paramDeleteCartEntryUseCase, paramWasCartMergedUseCase, paramAccountRepository, paramLoadConfigUseCase, paramGetFirstLongConfigUseCase, paramSetLastUpdateTimeUseCase, paramGetSecondLongConfigUseCase, paramUpdateListItemUseCase, paramGetLanguageUseCase, paramGetCartItemsCountUseCase, paramGetOfflineMyListUseCase, paramMyListPageUseCase, paramMyListFreeTextUseCase);
    }
}
