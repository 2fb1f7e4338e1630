/*
 * Static factory that builds a new FavouriteRecipesInteractor from nine resolved dependencies and
 * forwards them to its constructor, with no checks and no state.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetLanguageUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.MyListPageUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.UpdateListItemUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.favourite.RecipeFavouritesUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.UpdateCartEntryUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.MyListFreeTextUseCase;

import javax.inject.Provider;

import app.scheduler.SchedulerProvider;

import app.config2.LoadConfigUseCase;

import disposable.DisposableBag;

public final class FavouriteRecipesInteractorFactory {

    /**
     * Unlike the other factories here, the two update use cases come before the scheduler provider
     * and disposable bag, matching the constructor's order. paramMyListUseCase is the
     * RecipeFavouritesUseCase and paramSearchUseCase is the LoadConfigUseCase, so wire by type,
     * not by name.
     */
    public static FavouriteRecipesInteractor create(UpdateListItemUseCase paramUpdateListItemUseCase, UpdateCartEntryUseCase paramUpdateCartEntryUseCase, SchedulerProvider paramSchedulerProvider, DisposableBag paramDisposableBag, RecipeFavouritesUseCase paramMyListUseCase, GetLanguageUseCase paramGetLanguageUseCase, LoadConfigUseCase paramSearchUseCase, MyListPageUseCase paramMyListPageUseCase, MyListFreeTextUseCase paramMyListFreeTextUseCase) {
        return new FavouriteRecipesInteractor(paramUpdateListItemUseCase, paramUpdateCartEntryUseCase, paramSchedulerProvider, paramDisposableBag, paramMyListUseCase, paramGetLanguageUseCase, paramSearchUseCase, paramMyListPageUseCase, paramMyListFreeTextUseCase);
    }
}
