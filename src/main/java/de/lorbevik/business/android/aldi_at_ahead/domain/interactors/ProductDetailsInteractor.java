package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import androidx.annotation.NonNull;

import app.config2.LoadConfigUseCase;
import app.config2.SetLastUpdateTimeUseCase;
import app.domain.usecase.AddToCartOfflineUseCase;
import app.domain.usecase.AddToCartOnlineUseCase;
import app.domain.usecase.AvailabilityUseCase;
import app.domain.usecase.StoreAvailabilityUseCase;
import app.scheduler.SchedulerProvider;
import app.usecase3.SingleWithParamUseCase;
import catalog.repository.CatalogRepository;
import catalog.repository.ProductSearchRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.CatalogItemDetails;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.ProductDetails;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.WishListEntryManager;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.CartItemCountUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetLanguageUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.MyListPageUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.SaveWishlistOfflineUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.UpdateListItemUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.CartWithFavouritesUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.UpdateCartEntryUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.favourite.ProductFavouritesUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.MyListFreeTextUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetFirstLongConfigUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetSecondLongConfigUseCase;
import messaging.PushMessagingManager;
import cart.CartModel;
import cartrequest.AddToCartRequest;
import configuration.ConfigurationModel;
import model.WishListEntryOfflineModel;
import disposable.DisposableBag;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import features.RatingReviewEnabledUseCase;

import java.util.List;

import javax.inject.Inject;

/**
 * Interactor for catalog, product, cart, availability and wishlist operations. The shared my-list
 * and cart-entry handling comes from BaseMyListInteractor.
 */
public class ProductDetailsInteractor extends BaseMyListInteractor {

    @NonNull
    private final CatalogRepository catalogRepository;
    @NonNull
    private final ProductSearchRepository itemRepository;
    @NonNull
    private final AddToCartOfflineUseCase offlineCartService;
    @NonNull
    private final AddToCartOnlineUseCase onlineCartService;
    @NonNull
    private final AvailabilityUseCase storeRepository;
    @NonNull
    private final StoreAvailabilityUseCase storeSearch;
    @NonNull
    private final PushMessagingManager userSession;
    @NonNull
    private final CartItemCountUseCase cartCounter;
    @NonNull
    private final CartWithFavouritesUseCase cartStore;

    @NonNull
    private final RatingReviewEnabledUseCase listingStore;

    @NonNull
    private final LoadConfigUseCase loadConfigUseCase;
    @NonNull
    private final ProductFavouritesUseCase favouriteRepository;
    @NonNull
    private final SaveWishlistOfflineUseCase addItemUseCase;

    @Inject
    ProductDetailsInteractor(@NonNull SchedulerProvider schedulerProvider,
                     @NonNull DisposableBag disposables,
                     @NonNull CatalogRepository catalogRepository,
                     @NonNull UpdateListItemUseCase updateListItemUseCase,
                     @NonNull UpdateCartEntryUseCase updateCartEntry,
                     @NonNull ProductSearchRepository itemRepository,
                     @NonNull AddToCartOfflineUseCase offlineCartService,
                     @NonNull AddToCartOnlineUseCase onlineCartService,
                     @NonNull AvailabilityUseCase storeRepository,
                     @NonNull StoreAvailabilityUseCase storeSearch,
                     @NonNull PushMessagingManager userSession,
                     @NonNull CartItemCountUseCase cartCounter,
                     @NonNull CartWithFavouritesUseCase cartStore,
                     @NonNull RatingReviewEnabledUseCase listingStore,
                     @NonNull LoadConfigUseCase loadConfigUseCase,
                     @NonNull ProductFavouritesUseCase favouriteRepository,
                     @NonNull SaveWishlistOfflineUseCase addItemUseCase,
                     @NonNull GetFirstLongConfigUseCase appUpdateTimeStamp,
                     @NonNull SetLastUpdateTimeUseCase resetRateAppTimestampUseCase,
                     @NonNull GetSecondLongConfigUseCase rateAppTimeStamp,
                     @NonNull GetLanguageUseCase retrieveSelectedLanguageUseCase,
                     @NonNull MyListFreeTextUseCase myListFreeTextUseCase,
                     @NonNull MyListPageUseCase myListPageUseCase) {
        // The base constructor takes the cart-entry use case before the list-item one, and the
        // page use case before the free-text one. That is the reverse of the parameter order here.
        // The types differ, so a swap fails to compile rather than miswiring.
        super(schedulerProvider, disposables, updateCartEntry, updateListItemUseCase,myListPageUseCase, myListFreeTextUseCase);
        this.catalogRepository = catalogRepository;
        this.itemRepository = itemRepository;
        this.offlineCartService = offlineCartService;
        this.onlineCartService = onlineCartService;
        this.storeRepository = storeRepository;
        this.storeSearch = storeSearch;
        this.userSession = userSession;
        this.cartCounter = cartCounter;
        this.cartStore = cartStore;
        this.listingStore = listingStore;
        this.loadConfigUseCase = loadConfigUseCase;
        this.favouriteRepository = favouriteRepository;
        this.addItemUseCase = addItemUseCase;
        this.getAppUpdateTimeStamp = appUpdateTimeStamp;
        this.resetRateAppTimestamp = resetRateAppTimestampUseCase;
        this.getRateAppTimeStamp = rateAppTimeStamp;
        this.retrieveSelectedLanguageUseCase = retrieveSelectedLanguageUseCase;
    }

    /**
     * Runs the availability check directly instead of through a base helper. The subscription is
     * added to disposables so it is released together with the rest of this interactor's work.
     */
    public void checkStoreAvailability(@NonNull String identifier,
                                       @NonNull Consumer<Boolean> onSuccess,
                                       @NonNull Consumer<Throwable> onError) {
        disposables.add(storeSearch.checkAvailability(identifier)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().mainThread())
                .subscribe(onSuccess, onError));
    }

    /**
     * Switches the product's online availability notification (also the single switch of products
     * with a combined notification); the request carries the device's push token.
     *
     * @param identifier String identifying the item SKU.
     * @param listing    true to switch the notification on, false to switch it off.
     * @param onSuccess  operation to run when the sync is performed successfully.
     * @param onError    operation to run with any issues encountered during the process.
     * @param onFinally  operation to run after any success or error operation.
     */


    public void addToCart(@NonNull String identifier,
                          boolean listing,
                          @NonNull Action onSuccess,
                          @NonNull Consumer<Throwable> onError,
                          @NonNull Action onFinally) {

        // The cart GUID is looked up first and then placed in the request. onError is given both
        // to the lookup and to the cart request, so a failure in either step reaches the caller.
        disposables.add(userSession.fetchToken()
                .subscribe(cartGuid ->
                        addToCartOnline(identifier, listing, onSuccess, onError, onFinally, cartGuid)
                        , onError));
    }

    /**
     * Only onSuccess is supplied to this subscription; no error consumer is passed.
     */
    public void loadCartCount(Consumer<Integer> onSuccess) {
        disposables.add(cartCounter.observeCartItemCount().subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().mainThread())
        .subscribe(onSuccess));
    }

    /**
     * Switches one of the product's availability notifications, the online or the in-store one.
     *
     * @param identifier String identifying the item SKU.
     * @param updated    true for the online notification, false for the in-store one.
     * @param realTime   true to switch the notification on, false to switch it off.
     * @param onSuccess  operation to run when the sync is performed successfully.
     * @param onError    operation to run with any issues encountered during the process.
     * @param onFinally  operation to run after any success or error operation.
     */
    public void updateCart(@NonNull String identifier,
                           boolean updated,
                           boolean realTime,
                           @NonNull Action onSuccess,
                           @NonNull Consumer<Throwable> onError,
                           @NonNull Action onFinally) {
        // Follows the same GUID-first flow as addToCart, except that the cart is chosen by
        // updated.
        disposables.add(userSession.fetchToken()
                .subscribe(cartGuid ->
                        addToCartForMode(updated, identifier, realTime, onSuccess, onError, onFinally, cartGuid)
                        , onError));
    }

    /**
     * Always uses the online cart service. The listing flag goes into the AddToCartRequest
     * unchanged.
     */
    private void addToCartOnline(String identifier, boolean listing, Action onSuccess, Consumer<Throwable> onError, Action onFinally, String cartGuid)
            throws Exception {
        executeParamCompletableFinally(onlineCartService, new AddToCartRequest(identifier, listing, cartGuid),
                onSuccess, onError, onFinally);
    }

    /**
     * updated picks the service: true selects the online cart, false the offline one. The listing
     * parameter receives realTime from updateCart.
     */
    private void addToCartForMode(boolean updated, String identifier, boolean listing, Action onSuccess,
                                  Consumer<Throwable> onError, Action onFinally,
                                  String cartGuid)
            throws Exception {
        executeParamCompletableFinally(updated ? onlineCartService : offlineCartService,
                new AddToCartRequest(identifier, listing, cartGuid),
                onSuccess, onError, onFinally);
    }

    /**
     * Loads the configuration for the given value.
     *
     * @param token     String passed to the configuration load.
     * @param onSuccess operation to run when the load is performed successfully with the Configuration returned as param.
     * @param onError   operation to run with any issues encountered during the load.
     */
    public void loadProduct(@NonNull String token,
                            @NonNull Consumer<ConfigurationModel> onSuccess,
                            @NonNull Consumer<Throwable> onError) {
        // The token is passed unchanged as the parameter of the configuration load.
        executeParamSingle(loadConfigUseCase, token, onSuccess, onError);
    }

    /**
     * Loads the favourites of a guest user.
     *
     * @param onSuccess operation to run when the load is performed successfully with the items returned as param.
     * @param onError   operation to run with any issues encountered during the load.
     */
    public void loadFavourites(@NonNull Consumer<List<WishListEntryOfflineModel>> onSuccess,
                               @NonNull Consumer<Throwable> onError) {
        // The guest favourites load always runs with false as its parameter. Callers cannot change
        // that value.
        // The use case's Kotlin result type reaches Java as List<? extends WishListEntryOfflineModel>;
        // the list is only read, so it is handed on as a List<WishListEntryOfflineModel>.
        @SuppressWarnings("unchecked")
        SingleWithParamUseCase<Boolean, List<WishListEntryOfflineModel>> favourites =
                (SingleWithParamUseCase<Boolean, List<WishListEntryOfflineModel>>) (SingleWithParamUseCase<?, ?>) favouriteRepository;
        executeParamSingle(favourites, false, onSuccess, onError);
    }

    /**
     * The caller chooses T. onErrorMapper turns CatalogItemDetails into T before onSuccess
     * receives it.
     */
    public <T> void loadCatalog(@NonNull String catalogId,
                                @NonNull Consumer<T> onSuccess,
                                @NonNull Consumer<Throwable> onError,
                                @NonNull Function<CatalogItemDetails, T> onErrorMapper) {
        executeParamSingleMapped(catalogRepository, catalogId, onSuccess, onError, onErrorMapper);
    }

    /**
     * Works the same way as loadCatalog, but for the product list of a category. The mapper
     * receives a List<ProductDetails>.
     */
    public <T> void loadItems(@NonNull String category,
                              @NonNull Consumer<T> onSuccess,
                              @NonNull Consumer<Throwable> onError,
                              @NonNull Function<List<ProductDetails>, T> onErrorMapper) {
        executeParamSingleMapped(itemRepository, category, onSuccess, onError, onErrorMapper);
    }

    /**
     * Checks the item with the store check or the other availability check, depending on isListing.
     *
     * @param onSuccess operation to run with the result of the check.
     * @param onError   operation to run if there is any exception.
     */


    public void loadStore(@NonNull String identifier,
                          boolean isListing,
                          @NonNull Consumer<Boolean> onSuccess,
                          @NonNull Consumer<Throwable> onError) {
        // isListing true uses the store availability check, and false uses the general
        // availability check. Both checks receive the same identifier.
        executeParamSingle(isListing ? storeSearch : storeRepository, identifier, onSuccess, onError);
    }

    /**
     * Loads the data from the cart.
     *
     * @param cartDetails boolean value passed to the cart load.
     * @param onSuccess   operation to run when the cart is successfully loaded with the cart returned as param.
     * @param onError     operation to run with any issues encountered during loading.
     * @param onErrorMapper  maps the loaded cart to the returned value.
     */
    public <T> void loadCartItems(boolean cartDetails,
                                  @NonNull Function<CartModel, T> onErrorMapper,
                                  @NonNull Consumer<T> onSuccess,
                                  @NonNull Consumer<Throwable> onError) {
        // Unlike the other mapped loads, this signature puts the mapper before the callbacks. The
        // base helper still receives them in its usual order.
        executeParamSingleMapped(cartStore, cartDetails, onSuccess, onError, onErrorMapper);
    }

    /**
     * Adds an item to the user's wishlist.
     *
     * @param item      Item to be added to the user's wishlist.
     * @param onSuccess operation to run when the item is successfully added to the wishlist.
     * @param onError   operation to run with any issues encountered during the adding.
     */
    public void addItem(@NonNull WishListEntryManager item,
                        @NonNull Action onSuccess,
                        @NonNull Consumer<Throwable> onError) {
        // The wishlist add completes without a value, so onSuccess is an action.
        executeParamCompletable(addItemUseCase, item, onSuccess, onError);
    }
}
