/*
 * Extends the shared my-list base with wishlist operations: free-text and id-based additions,
 * catalog loading, configuration loading and offline item saving. Each operation goes through an
 * inherited helper with the caller's callbacks. Three methods, refresh, getLastUpdate and
 * getExpiry, are answered synchronously by blocking on a use case, so they hold the calling thread
 * until that use case emits.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import androidx.annotation.NonNull;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import requests.MyListSearchFragment;
import app.config2.LoadConfigUseCase;
import app.config2.SetLastUpdateTimeUseCase;
import configuration.ConfigurationModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.CatalogItemDetailsPage;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.WishListEntryManager;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.WishlistType;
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

import java.util.List;

import javax.inject.Inject;

public class WishlistInteractor extends BaseMyListInteractor {
    @NonNull
    private final CatalogUseCase productsUseCase;
    @NonNull
    private final RatingReviewEnabledUseCase storage;
    @NonNull
    private final ProductFavouritesUseCase favouritesUseCase;
    @NonNull
    private final SaveWishlistOfflineUseCase itemsUseCase;
    @NonNull
    private final LoadConfigUseCase countUseCase;
    @NonNull
    private final GetFirstLongConfigUseCase countCartUseCase;
    @NonNull
    private final SetLastUpdateTimeUseCase clearCacheUseCase;
    @NonNull
    private final GetSecondLongConfigUseCase cartCountUseCase;
    @NonNull
    private final UpdateListItemUseCase freeTextUseCase;
    @NonNull
    private final MyListUseCase myListUseCase;

    @Inject
    WishlistInteractor(@NonNull SchedulerProvider schedulerProvider, @NonNull DisposableBag compositeDisposable, @NonNull UpdateCartEntryUseCase updateCartEntryUseCase, @NonNull UpdateListItemUseCase updateListItemUseCase, @NonNull CatalogUseCase productsUseCase, @NonNull RatingReviewEnabledUseCase storage, @NonNull ProductFavouritesUseCase favouritesUseCase, @NonNull SaveWishlistOfflineUseCase itemsUseCase, @NonNull LoadConfigUseCase countUseCase, @NonNull GetFirstLongConfigUseCase countCartUseCase, @NonNull SetLastUpdateTimeUseCase clearCacheUseCase, @NonNull GetSecondLongConfigUseCase cartCountUseCase, @NonNull GetLanguageUseCase selectedLanguageUseCase, @NonNull MyListPageUseCase myListUseCase, @NonNull MyListFreeTextUseCase addMyListFreeTextUseCase, @NonNull MyListUseCase myListUseCase2) {
        // The base class gets the MyListPageUseCase and MyListFreeTextUseCase together with the
        // cart and list item use cases. The MyListUseCase that arrives last is kept here instead.
        super(schedulerProvider, compositeDisposable, updateCartEntryUseCase, updateListItemUseCase, myListUseCase, addMyListFreeTextUseCase);
        this.productsUseCase = productsUseCase;
        this.storage = storage;
        this.favouritesUseCase = favouritesUseCase;
        this.itemsUseCase = itemsUseCase;
        this.countUseCase = countUseCase;
        this.countCartUseCase = countCartUseCase;
        this.clearCacheUseCase = clearCacheUseCase;
        this.cartCountUseCase = cartCountUseCase;
        // retrieveSelectedLanguageUseCase is not declared in this class. It is assigned after
        // super(), so the superclass constructor cannot read it yet.
        this.retrieveSelectedLanguageUseCase = selectedLanguageUseCase;
        // The same UpdateListItemUseCase instance is passed to the base class and also kept here
        // as freeTextUseCase for addFreeTextItem.
        this.freeTextUseCase = updateListItemUseCase;
        // Stores the constructor's last argument, the MyListUseCase, which addItemsToMyList runs.
        // The field name does not refer to the MyListPageUseCase parameter of the same name.
        this.myListUseCase = myListUseCase2;
    }

    public void addFreeTextItem(@NonNull String value, @NonNull Action onSuccess, @NonNull Consumer<Throwable> onError) {
        // Builds a WishlistType whose only caller-supplied part is value, in fifth position next
        // to a fixed FREETEXT tag. All other arguments are constants, so every free-text item is
        // created the same way apart from its text.
        executeParamCompletable(this.freeTextUseCase, new WishlistType("", 0, "FREETEXT", true, value, null, 1, false, ""), onSuccess, onError);
    }

    public void addItemsToMyList(@NonNull List<String> ids, @NonNull Action onSuccess, @NonNull Consumer<Throwable> onError) {
        // Passes the id list unchanged as the MyListUseCase parameter.
        executeParamCompletable(this.myListUseCase, ids, onSuccess, onError);
    }

    public <T> void loadCatalog(@NonNull MyListSearchFragment catalogRequest, @NonNull Consumer<T> onSuccess, @NonNull Consumer<Throwable> onError, @NonNull Function<CatalogItemDetailsPage, T> onErrorResume) {
        // onErrorResume maps the CatalogItemDetailsPage from CatalogUseCase into the caller's T
        // before onSuccess sees it.
        executeParamSingleMapped(this.productsUseCase, catalogRequest, onSuccess, onError, onErrorResume);
    }

    @Override
    public void refresh() {
        // Waits on the calling thread for SetLastUpdateTimeUseCase and discards what blockingGet
        // returns.
        this.clearCacheUseCase.execute().blockingGet();
    }

    @Override
    public Long getLastUpdate() {
        // Blocks until GetSecondLongConfigUseCase emits and returns that Long; a failure comes out
        // of blockingGet as an exception.
        return this.cartCountUseCase.execute().blockingGet();
    }

    public void loadWishlists(@NonNull Consumer<ConfigurationModel> onSuccess, @NonNull Consumer<Throwable> onError) {
        // Runs LoadConfigUseCase with a fixed empty string, as ProductInteractor.loadCartItems
        // does.
        executeParamSingle(this.countUseCase, "", onSuccess, onError);
    }

    @Override
    public Long getExpiry() {
        // Returns the GetFirstLongConfigUseCase value in the same blocking way as getLastUpdate.
        return this.countCartUseCase.execute().blockingGet();
    }

    public void addItemToList(@NonNull WishListEntryManager item, @NonNull Action onSuccess, @NonNull Consumer<Throwable> onError) {
        // Hands the WishListEntryManager to SaveWishlistOfflineUseCase.
        executeParamCompletable(this.itemsUseCase, item, onSuccess, onError);
    }
}
