/*
 * Serves WishlistView requests by routing each call to one injected use case through helpers
 * inherited from BaseMyListInteractor. loadMabeItems reads RecipeListUseCase and maps its result
 * to a ProductResult; the other loaders return use case results unchanged. refresh and the
 * timestamp and language getters block the calling thread until their use case yields a value.
 * Four use cases live in inherited fields that are assigned after the super call.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.RecipeListRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.WishlistRequest;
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
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.PlaceholderListingItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ProductResult;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.ProductResultMapper;

import java.util.List;

import javax.inject.Inject;

import view.WishlistView;

import app.scheduler.SchedulerProvider;

import configuration.ConfigurationModel;
import config.FilterResponse;

import app.config2.LoadConfigUseCase;
import app.config2.SetLastUpdateTimeUseCase;

import disposable.DisposableBag;

import io.reactivex.functions.Consumer;

public class RecipeSearchInteractor extends BaseMyListInteractor implements WishlistView {

    /**
     * Source for loadMabeItems; this is the one dependency that differs from ListingInteractor.
     */
    @NonNull
    private final RecipeListUseCase myListUseCase;

    /**
     * Converts the RecipeListUseCase result into a ProductResult.
     */
    @NonNull
    private final ProductResultMapper myListMapper;

    @NonNull
    private final GetUserConfigUseCase categoryUseCase;

    /**
     * Only ever called with an empty query, from loadProducts.
     */
    @NonNull
    private final LoadConfigUseCase searchUseCase;

    @NonNull
    private final RecipeListingUseCase listUseCase;

    /**
     * Package-private, so only injection and same-package code can build it. The base class keeps
     * the cart, list-item, page and free-text use cases.
     */
    @Inject
    RecipeSearchInteractor(@NonNull SchedulerProvider schedulerProvider,
                      @NonNull DisposableBag disposableBag,
                      @NonNull UpdateCartEntryUseCase updateCartEntryUseCase,
                      @NonNull UpdateListItemUseCase updateListItemUseCase,
                      @NonNull RecipeListUseCase recipeListUseCase,
                      @NonNull ProductResultMapper productResultMapper,
                      @NonNull GetUserConfigUseCase getUserConfigUseCase,
                      @NonNull LoadConfigUseCase loadConfigUseCase,
                      @NonNull GetFirstLongConfigUseCase getFirstLongConfigUseCase,
                      @NonNull SetLastUpdateTimeUseCase setLastUpdateTimeUseCase,
                      @NonNull GetSecondLongConfigUseCase getSecondLongConfigUseCase,
                      @NonNull GetLanguageUseCase getLanguageUseCase,
                      @NonNull MyListPageUseCase myListPageUseCase,
                      @NonNull MyListFreeTextUseCase myListFreeTextUseCase,
                      @NonNull RecipeListingUseCase recipeListingUseCase) {
        super(schedulerProvider, disposableBag, updateCartEntryUseCase, updateListItemUseCase, myListPageUseCase, myListFreeTextUseCase);
        this.myListUseCase = recipeListUseCase;
        this.myListMapper = productResultMapper;
        this.categoryUseCase = getUserConfigUseCase;
        this.searchUseCase = loadConfigUseCase;
        // Assigned after super returns, so the base constructor runs before these inherited fields
        // are set. getExpiry reads the first long config use case and getLastUpdate reads the
        // second.
        this.getAppUpdateTimeStamp = getFirstLongConfigUseCase;
        this.resetRateAppTimestamp = setLastUpdateTimeUseCase;
        this.getRateAppTimeStamp = getSecondLongConfigUseCase;
        this.retrieveSelectedLanguageUseCase = getLanguageUseCase;
        this.listUseCase = recipeListingUseCase;
    }

    /**
     * Returns the recipe listing result unmapped, as a list of PlaceholderListingItem.
     */
    @Override
    public void loadWishlist(@NonNull final WishlistRequest params,
                             @NonNull final Consumer<List<PlaceholderListingItem>> onSuccess,
                             @NonNull final Consumer<Throwable> onError) {
        executeParamSingle(listUseCase, params, onSuccess, onError);
    }

    /**
     * Blocks until SetLastUpdateTimeUseCase completes and discards the value. Errors are rethrown
     * to the caller by blockingGet.
     */
    @Override
    public void refresh() {
        resetRateAppTimestamp.execute().blockingGet();
    }

    /**
     * Waits on the calling thread for the second long config value.
     */
    @Override
    public Long getLastUpdate() {
        return getRateAppTimeStamp.execute().blockingGet();
    }

    /**
     * The query is fixed as an empty string, so every call sends the same config request.
     */
    @Override
    public void loadProducts(@NonNull Consumer<ConfigurationModel> onSuccess,
                             @NonNull Consumer<Throwable> onError) {
        executeParamSingle(searchUseCase, "", onSuccess, onError);
    }

    /**
     * Waits on the calling thread for the first long config value.
     */
    @Override
    public Long getExpiry() {
        return getAppUpdateTimeStamp.execute().blockingGet();
    }

    /**
     * Returns the selected language from GetLanguageUseCase rather than a screen title.
     */
    @Override
    public String getScreenName() {
        return retrieveSelectedLanguageUseCase.execute().blockingGet();
    }

    @Override
    public void loadMabeItems(@NonNull final RecipeListRequest productListRequest,
                              @NonNull final Consumer<ProductResult> onSuccess,
                              @NonNull final Consumer<Throwable> onError) {
        // myListMapper::map converts the recipe list result before onSuccess receives it.
        executeParamSingleMapped(myListUseCase, productListRequest, onSuccess, onError, myListMapper::map);
    }

    /**
     * Takes no request: executeSingle runs GetUserConfigUseCase and passes the FilterResponse
     * through.
     */
    @Override
    public void loadWishlistPage(@NonNull final Consumer<FilterResponse> onSuccess, @NonNull final Consumer<Throwable> onError) {
        executeSingle(categoryUseCase, onSuccess, onError);
    }

}
