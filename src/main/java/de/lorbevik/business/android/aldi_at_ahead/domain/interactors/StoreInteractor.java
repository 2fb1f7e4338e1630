/*
 * Serves the store and home screens on top of BaseMyListInteractor, which keeps the cart,
 * list-item, page and free-text use cases. The generic loaders feed the inherited
 * executeParamSingleMapped helper a request together with the caller's mapper. isStoreOpen and the
 * long and language getters instead block the calling thread on their use case.
 * updateDeliveryOption writes through a completable use case and reports through an Action.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.WishListEntryManager;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.CatalogRequest;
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

import java.util.List;

import javax.inject.Inject;

import app.cart.model2.CartState;

import app.scheduler.SchedulerProvider;

import cart.CartModel;

import page.config.CheckThemeConfigEnabledUseCase;

import home.HomeTilesRequest;
import home.HomeViewModel;

import configuration.ConfigurationModel;

import app.store2.CategoryModel;

import app.config2.LoadConfigUseCase;
import app.config2.SetLastUpdateTimeUseCase;

import disposable.DisposableBag;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * Store and home interactor. Most loaders are generic: the caller supplies a Function mapper
 * that turns the use case result into its own T, so the result type is chosen per call.
 */
public class StoreInteractor extends BaseMyListInteractor {

    /**
     * Despite the field's name, yields a CartState for loadFavourites.
     */
    @NonNull
    private final ShopConfigWithFavouritesUseCase storeUseCase;

    @NonNull
    private final GetCategoryUseCase regionUseCase;

    /**
     * A use case rather than a repository; isStoreOpen blocks on it.
     */
    @NonNull
    private final CheckThemeConfigEnabledUseCase storeRepository;

    @NonNull
    private final LoadConfigUseCase searchUseCase;

    @NonNull
    private final CartWithFavouritesUseCase cartUseCase;

    @NonNull
    private final ProductFavouritesUseCase favouriteUseCase;

    /**
     * Completable use case that takes a WishListEntryManager in updateDeliveryOption.
     */
    @NonNull
    private final SaveWishlistOfflineUseCase deliveryUseCase;

    /**
     * Read by getExpiry, while countUseCase below is read by getLastUpdate. This pairing of first
     * and second long config matches ListingInteractor.
     */
    @NonNull
    private final GetFirstLongConfigUseCase priceUseCase;

    @NonNull
    private final SetLastUpdateTimeUseCase refreshUseCase;

    @NonNull
    private final GetSecondLongConfigUseCase countUseCase;

    @NonNull
    private final HomeScreenUseCase homeScreenUseCase;

    @NonNull
    private final GetLanguageUseCase currencyUseCase;

    /**
     * The parameter order differs from the field order and from the other interactors. Injection
     * matches by type, but direct callers must follow this signature.
     */
    @Inject
    public StoreInteractor(@NonNull final SchedulerProvider schedulerProvider,
                           @NonNull final DisposableBag disposableBag,
                           @NonNull final ShopConfigWithFavouritesUseCase shopConfigWithFavouritesUseCase,
                           @NonNull final GetCategoryUseCase getCategoryUseCase,
                           @NonNull final CheckThemeConfigEnabledUseCase checkThemeConfigEnabledUseCase,
                           @NonNull final LoadConfigUseCase loadConfigUseCase,
                           @NonNull final UpdateListItemUseCase updateListItemUseCase,
                           @NonNull final UpdateCartEntryUseCase updateCartEntryUseCase,
                           @NonNull final CartWithFavouritesUseCase cartWithFavouritesUseCase,
                           @NonNull final ProductFavouritesUseCase getGuestFavouriteProductsUseCase,
                           @NonNull final SaveWishlistOfflineUseCase saveWishlistOfflineUseCase,
                           @NonNull final GetFirstLongConfigUseCase getFirstLongConfigUseCase,
                           @NonNull final GetSecondLongConfigUseCase getSecondLongConfigUseCase,
                           @NonNull final SetLastUpdateTimeUseCase setLastUpdateTimeUseCase,
                           @NonNull final HomeScreenUseCase homeScreenUseCase,
                           @NonNull final MyListPageUseCase myListPageUseCase,
                           @NonNull final MyListFreeTextUseCase myListFreeTextUseCase,
                           @NonNull final GetLanguageUseCase getLanguageUseCase) {
        // The base class takes the four shared use cases; the rest are kept in this class's own
        // final fields.
        super(schedulerProvider, disposableBag, updateCartEntryUseCase, updateListItemUseCase, myListPageUseCase, myListFreeTextUseCase);

        this.storeUseCase = shopConfigWithFavouritesUseCase;
        this.regionUseCase = getCategoryUseCase;
        this.storeRepository = checkThemeConfigEnabledUseCase;
        this.searchUseCase = loadConfigUseCase;
        this.cartUseCase = cartWithFavouritesUseCase;
        this.favouriteUseCase = getGuestFavouriteProductsUseCase;
        this.deliveryUseCase = saveWishlistOfflineUseCase;
        this.priceUseCase = getFirstLongConfigUseCase;
        this.countUseCase = getSecondLongConfigUseCase;
        this.refreshUseCase = setLastUpdateTimeUseCase;
        this.homeScreenUseCase = homeScreenUseCase;
        this.currencyUseCase = getLanguageUseCase;
    }

    /**
     * Blocks until CheckThemeConfigEnabledUseCase yields a Boolean, then unboxes it, so a null
     * value would throw NullPointerException here.
     */
    public boolean isStoreOpen() {
        return storeRepository.execute().blockingGet();
    }

    /**
     * The parameter named productListRequest is a HomeTilesRequest, and the caller's mapper
     * receives a HomeViewModel.
     */
    public <T> void loadConfig(@NonNull final HomeTilesRequest productListRequest,
                               @NonNull final Consumer<T> onSuccess,
                               @NonNull final Consumer<Throwable> onError, @NonNull final Function<HomeViewModel, T> mapper) {
        executeParamSingleMapped(homeScreenUseCase, productListRequest, onSuccess, onError, mapper);
    }

    /**
     * The force-refresh flag is the use case parameter. Unlike the other loaders, the mapper comes
     * before the callbacks.
     */
    public <T> void loadCart(@NonNull Boolean isForceRefresh, @NonNull Function<CartModel, T> mapper,
                             @NonNull final Consumer<T> onSuccess,
                             @NonNull final Consumer<Throwable> onError) {
        executeParamSingleMapped(cartUseCase, isForceRefresh, onSuccess, onError, mapper);
    }

    /**
     * The mapper must turn a CartState into a List of T, so onSuccess always receives a list. The
     * Boolean named productListRequest is passed as the use case parameter.
     */
    public <T> void loadFavourites(@NonNull Boolean productListRequest, @NonNull final Consumer<List<T>> onSuccess,
                                   @NonNull final Consumer<Throwable> onError, @NonNull Function<CartState, List<T>> mapper) {
        executeParamSingleMapped(storeUseCase, productListRequest, onSuccess, onError, mapper);
    }

    /**
     * Same call shape as ProductSearchInteractor.loadSearchResults, with the same use case type.
     */
    public <T> void loadRegions(@NonNull final CatalogRequest request,
                                @NonNull final Consumer<T> onSuccess,
                                @NonNull final Consumer<Throwable> onError,
                                @NonNull final Function<CategoryModel, T> mapper) {
        executeParamSingleMapped(regionUseCase, request, onSuccess, onError, mapper);
    }

    /**
     * The value returned by execute() is not kept; the CheckResult suppression silences the lint
     * warning for that.
     */
    @Override
    @SuppressLint("CheckResult")
    public void refresh() {
        this.refreshUseCase.execute();
    }

    /**
     * Marked nullable, so callers must handle a missing timestamp. It waits on the calling thread.
     */
    @Override
    @Nullable
    public Long getLastUpdate() {
        return this.countUseCase.execute().blockingGet();
    }

    /**
     * Sends a fixed empty query, the same request as loadProducts in the listing interactors.
     */
    public void loadByQuery(
            @NonNull Consumer<ConfigurationModel> onSuccess,
            @NonNull Consumer<Throwable> onError) {
        executeParamSingle(searchUseCase, "", onSuccess, onError);
    }

    /**
     * Annotated non-null, unlike getLastUpdate, and waits on the calling thread for the first long
     * config value.
     */
    @NonNull
    @Override
    public Long getExpiry() {
        return this.priceUseCase.execute().blockingGet();
    }

    /**
     * Returns the selected language from GetLanguageUseCase, waiting on the calling thread.
     */
    @NonNull
    @Override
    public String getScreenName() {
        return currencyUseCase.execute().blockingGet();
    }

    /**
     * The entry manager is the single parameter of SaveWishlistOfflineUseCase. Success is reported
     * through an Action because nothing is returned.
     */
    public void updateDeliveryOption(@NonNull WishListEntryManager wishListEntryManager, @NonNull final Action onSuccess, @NonNull final Consumer<Throwable> onError) {
        executeParamCompletable(deliveryUseCase, wishListEntryManager, onSuccess, onError);
    }

}
