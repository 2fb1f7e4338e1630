/*
 * Serves the cart summary screen by running cart, listing, key-value and wishlist use cases
 * through the callback helpers inherited from BaseMyListInteractor. That base class also receives
 * the cart-entry, list-item, list-page and free-text use cases. Each request method picks the
 * helper that fits its use case: with or without a parameter, and with or without a mapper applied
 * before the success consumer. The four overrides answer synchronously by blocking on a stored use
 * case, while the other public methods deliver results through consumers.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import androidx.annotation.NonNull;

import app.config2.SetLastUpdateTimeUseCase;
import app.scheduler.SchedulerProvider;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.WishListEntryManager;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.ListingRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.favourite.ProductFavouritesUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetLanguageUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.MyListPageUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.ProductListUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.SaveWishlistOfflineUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.UpdateListItemUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.CartUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.UpdateCartEntryUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.MyListFreeTextUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetFirstLongConfigUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetSecondLongConfigUseCase;
import app.config2.LoadConfigUseCase;
import cart.CartModel;
import pageconfig.RequestMapper;
import configuration.ConfigurationModel;
import cart.CartPayload;
import disposable.DisposableBag;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.Map;

import javax.inject.Inject;

public class CartSummaryInteractor extends BaseMyListInteractor {
    /**
     * Holds the LoadConfigUseCase. loadMyList is the only method here that runs it.
     */
    @NonNull
    private final LoadConfigUseCase myListUseCase;
    @NonNull
    private final SaveWishlistOfflineUseCase itemUseCase;
    /**
     * Run by requestOrder with a ListingRequest to produce a CartPayload.
     */
    @NonNull
    private ProductListUseCase orderUseCase;
    @NonNull
    private CartUseCase cartUseCase;
    @NonNull
    private RequestMapper requestMapper;
    @NonNull
    private ProductFavouritesUseCase favouriteUseCase;

    /**
     * Six of the sixteen arguments go to the superclass constructor in its order. Four more are
     * stored in inherited fields, and the remaining six fill this class's own fields.
     */
    @Inject
    CartSummaryInteractor(@NonNull SchedulerProvider schedulerProvider,
                          @NonNull DisposableBag disposableBag,
                          @NonNull ProductListUseCase orderUseCase,
                          @NonNull RequestMapper requestMapper,
                          @NonNull UpdateCartEntryUseCase updateCartEntryUseCase,
                          @NonNull UpdateListItemUseCase updateListItemUseCase,
                          @NonNull CartUseCase cartUseCase,
                          @NonNull SaveWishlistOfflineUseCase itemUseCase,
                          @NonNull ProductFavouritesUseCase favouriteUseCase,
                          @NonNull GetFirstLongConfigUseCase appUpdateTimeStamp,
                          @NonNull SetLastUpdateTimeUseCase resetRateAppTimestampUseCase,
                          @NonNull GetSecondLongConfigUseCase rateAppTimeStamp,
                          @NonNull LoadConfigUseCase myListUseCase,
                          @NonNull GetLanguageUseCase retrieveSelectedLanguageUseCase,
                          @NonNull MyListPageUseCase myListPageUseCase,
                          @NonNull MyListFreeTextUseCase setFreeTextItem) {
        super(schedulerProvider, disposableBag, updateCartEntryUseCase, updateListItemUseCase,myListPageUseCase,setFreeTextItem);
        this.orderUseCase = orderUseCase;
        this.requestMapper = requestMapper;
        this.cartUseCase = cartUseCase;
        this.itemUseCase = itemUseCase;
        this.favouriteUseCase = favouriteUseCase;
        // getAppUpdateTimeStamp, resetRateAppTimestamp, retrieveSelectedLanguageUseCase and
        // getRateAppTimeStamp are inherited fields. They back refresh, getExpiry, getScreenName and
        // getLastUpdate.
        this.getAppUpdateTimeStamp = appUpdateTimeStamp;
        this.resetRateAppTimestamp = resetRateAppTimestampUseCase;
        this.myListUseCase = myListUseCase;
        this.retrieveSelectedLanguageUseCase = retrieveSelectedLanguageUseCase;
        this.getRateAppTimeStamp = rateAppTimeStamp;
    }

    public <T> void requestOrder(ListingRequest cartRequest, @NonNull Function<CartPayload, T> mapper, @NonNull Consumer<T> onUpdate, @NonNull Consumer<Throwable> onError) {
        // The ListingRequest goes to ProductListUseCase. The CartPayload result is mapped before it
        // reaches onUpdate.
        executeParamSingleMapped(orderUseCase, cartRequest, onUpdate, onError, mapper);
    }

    /**
     * RequestMapper turns the string key into a Map<String, String>. That map passes through
     * mapper, the mapped value goes to onSuccess, and any failure goes to onError.
     */
    public <T> void requestMapped(@NonNull String mapXy, @NonNull Consumer<T> onSuccess, @NonNull Consumer<Throwable> onError, @NonNull Function<Map<String, String>, T> mapper) {
        executeParamSingleMapped(requestMapper, mapXy, onSuccess, onError, mapper);
    }

    /**
     * CartUseCase takes no parameter, so the parameterless mapped helper is used. The CartModel is
     * converted by mapper before onSuccess sees it.
     */
    public <T> void requestCart(@NonNull Function<CartModel, T> mapper, @NonNull Consumer<T> onSuccess, @NonNull Consumer<Throwable> onError) {
        executeSingleMapped(cartUseCase, onSuccess, onError, mapper);
    }

    /**
     * Blocks the calling thread until the reset use case emits, so the reset has finished when
     * this returns. The emitted value is discarded.
     */
    @Override
    public void refresh() {
        resetRateAppTimestamp.execute().blockingGet();
    }

    /**
     * Blocks on GetSecondLongConfigUseCase and returns its value. A use case error surfaces as an
     * exception thrown from blockingGet.
     */
    @Override
    public Long getLastUpdate() {
        return getRateAppTimeStamp.execute().blockingGet();
    }

    /**
     * Runs LoadConfigUseCase with a fixed empty-string parameter, so every call issues the same
     * request. The ConfigurationModel reaches onSuccess unmapped.
     */
    public void loadMyList(@NonNull Consumer<ConfigurationModel> onSuccess, @NonNull Consumer<Throwable> onError) {
        executeParamSingle(myListUseCase, "", onSuccess, onError);
    }

    /**
     * Reads GetFirstLongConfigUseCase by blocking, the same way getLastUpdate reads the second
     * long value.
     */
    @Override
    public Long getExpiry() {
        return getAppUpdateTimeStamp.execute().blockingGet();
    }

    /**
     * Returns the string from GetLanguageUseCase as the screen name, blocking until the use case
     * emits.
     */
    @NonNull
    @Override
    public String getScreenName() {
        return retrieveSelectedLanguageUseCase.execute().blockingGet();
    }

    public void updateItem(@NonNull WishListEntryManager wishListEntryManager, @NonNull Action onError, @NonNull Consumer<Throwable> onSuccess) {
        // By position, the Action named onError is the completion action and the consumer named
        // onSuccess receives failures.
        executeParamCompletable(itemUseCase, wishListEntryManager, onError, onSuccess);
    }
}
