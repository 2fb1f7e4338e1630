/*
 * Serves WishlistView requests for the listing screen by routing each call to one injected use
 * case. The asynchronous loaders pass a use case, an optional request and the caller's callbacks
 * to helpers inherited through BaseMyListInteractor. loadMabeItems also maps its result to a
 * ProductResult. The timestamp and language getters and refresh instead block the calling thread
 * until their use case yields a value. Four use cases are stored in fields inherited from the base
 * class, and these are set after the super call.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.RecipeListRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.WishlistRequest;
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

/**
 * Listing interactor with the same shape as RecipeSearchInteractor. Only loadMabeItems differs: it
 * reads GetListItemsUseCase where RecipeSearchInteractor reads RecipeListUseCase. A change to any other
 * method belongs in both classes.
 */
public class ListingInteractor extends BaseMyListInteractor implements WishlistView {

    /**
     * Source for loadMabeItems; listingMapper converts its raw result.
     */
    @NonNull
    private final GetListItemsUseCase listingUseCase;

    @NonNull
    private final ProductResultMapper listingMapper;

    /**
     * Read by loadWishlistPage, which takes no request and yields a FilterResponse.
     */
    @NonNull
    private final GetUserConfigUseCase categoryUseCase;

    /**
     * Called only from loadProducts, and only with an empty query.
     */
    @NonNull
    private final LoadConfigUseCase searchUseCase;

    /**
     * Backs loadWishlist, which returns its result unmapped as a list of PlaceholderListingItem.
     */
    @NonNull
    private final RecipeListingUseCase listUseCase;

    /**
     * Package-private, so it is built either by injection or by ListingInteractorFactory within
     * this package. The base class receives the cart, list-item, page and free-text use cases, and
     * this class keeps the rest.
     */
    @Inject
    ListingInteractor(@NonNull final SchedulerProvider schedulerProvider,
                      @NonNull final DisposableBag disposableBag,
                      @NonNull final UpdateCartEntryUseCase updateCartEntryUseCase,
                      @NonNull final UpdateListItemUseCase updateListItemUseCase,
                      @NonNull final GetListItemsUseCase getListItemsUseCase,
                      @NonNull final ProductResultMapper productResultMapper,
                      @NonNull final GetUserConfigUseCase getUserConfigUseCase,
                      @NonNull final LoadConfigUseCase loadConfigUseCase,
                      @NonNull final GetFirstLongConfigUseCase getFirstLongConfigUseCase,
                      @NonNull final SetLastUpdateTimeUseCase setLastUpdateTimeUseCase,
                      @NonNull final GetSecondLongConfigUseCase getSecondLongConfigUseCase,
                      @NonNull final GetLanguageUseCase getLanguageUseCase,
                      @NonNull final MyListPageUseCase myListPageUseCase,
                      @NonNull final MyListFreeTextUseCase myListFreeTextUseCase,
                      @NonNull final RecipeListingUseCase recipeListingUseCase) {
        super(schedulerProvider, disposableBag, updateCartEntryUseCase, updateListItemUseCase, myListPageUseCase, myListFreeTextUseCase);
        this.listingUseCase = getListItemsUseCase;
        this.listingMapper = productResultMapper;
        this.categoryUseCase = getUserConfigUseCase;
        this.searchUseCase = loadConfigUseCase;
        // These four inherited fields are assigned only after super returns, so the base
        // constructor cannot use them. getExpiry reads the first long config use case,
        // getLastUpdate the second, refresh the setter and getScreenName the language.
        this.getAppUpdateTimeStamp = getFirstLongConfigUseCase;
        this.resetRateAppTimestamp = setLastUpdateTimeUseCase;
        this.getRateAppTimeStamp = getSecondLongConfigUseCase;
        this.retrieveSelectedLanguageUseCase = getLanguageUseCase;
        this.listUseCase = recipeListingUseCase;
    }

    @Override
    public void loadWishlist(@NonNull final WishlistRequest params,
                             @NonNull final Consumer<List<PlaceholderListingItem>> onSuccess,
                             @NonNull final Consumer<Throwable> onError) {
        executeParamSingle(listUseCase, params, onSuccess, onError);
    }

    /**
     * Blocks until SetLastUpdateTimeUseCase finishes and discards its value, which the CheckResult
     * suppression covers. An error from the use case is rethrown here by blockingGet instead of
     * reaching a callback.
     */
    @Override
    @SuppressLint("CheckResult")
    public void refresh() {
        resetRateAppTimestamp.execute().blockingGet();
    }

    /**
     * Returns the value of the second long config use case, waiting on the caller's thread until
     * it is available.
     */
    @Override
    public Long getLastUpdate() {
        return getRateAppTimeStamp.execute().blockingGet();
    }

    @Override
    public void loadProducts(@NonNull Consumer<ConfigurationModel> onSuccess,
                             @NonNull Consumer<Throwable> onError) {
        // The request parameter is fixed, so every call issues the same config request.
        // NewsPermissionInteractor.loadProfile is the variant that takes the query from the caller.
        executeParamSingle(searchUseCase, "", onSuccess, onError);
    }

    /**
     * Same blocking pattern as getLastUpdate, but reads the first long config use case.
     */
    @Override
    public Long getExpiry() {
        return getAppUpdateTimeStamp.execute().blockingGet();
    }

    /**
     * Returns the selected language string rather than a screen title, waiting on the calling
     * thread for it.
     */
    @Override
    public String getScreenName() {
        return retrieveSelectedLanguageUseCase.execute().blockingGet();
    }

    @Override
    public void loadMabeItems(@NonNull final RecipeListRequest productListRequest,
                              @NonNull final Consumer<ProductResult> onSuccess,
                              @NonNull final Consumer<Throwable> onError) {
        // listingMapper::map turns the use case result into the ProductResult that is passed to
        // onSuccess.
        executeParamSingleMapped(listingUseCase, productListRequest, onSuccess, onError, listingMapper::map);
    }

    @Override
    public void loadWishlistPage(@NonNull final Consumer<FilterResponse> onSuccess, @NonNull final Consumer<Throwable> onError) {
        executeSingle(categoryUseCase, onSuccess, onError);
    }

}
