/*
 * Exposes twelve use cases to callers through plain callbacks. Each public method picks one use
 * case, adds a parameter where it needs one, and hands it with the callbacks to an inherited
 * BaseInteractor helper matched to the kind of result. Calls through a completable helper take an
 * Action for success, single-value calls take a Consumer of the value, and the mapped call takes a
 * Function that turns the raw ProductInfo into the caller's type. The class has no fields besides
 * the final use cases set once in the constructor.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import androidx.annotation.NonNull;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import cart.CartModel;
import app.config2.ClearConfigUseCase;
import app.config2.LoadConfigUseCase;
import configuration.ConfigurationModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.EmailLoginRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.SocialCredentials;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.MergeMyListRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.CartNotEmptyUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetAppSettingsUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.LoginWithFallbackUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.RemoveItemUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.SetFlagUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.SyncCatalogUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.FetchMyListUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.MergeMyListUseCase;
import disposable.DisposableBag;
import app.product.ProductInfo;
import app.scheduler.SchedulerProvider;
import io.reactivex.CompletableObserver;
import app.auth.LoginUseCase;
import favourite.store.SubscriptionData;
import app.usecase.GetUserDataUseCase;

import javax.inject.Inject;

public class ProductInteractor extends BaseInteractor {
    @NonNull
    private final GetAppSettingsUseCase storeUseCase;
    @NonNull
    private final SetFlagUseCase addressUseCase;
    @NonNull
    private final LoginUseCase sessionRepo;
    @NonNull
    private final LoginWithFallbackUseCase updateUseCase;
    @NonNull
    private final GetUserDataUseCase preferencesUseCase;
    @NonNull
    private final ClearConfigUseCase resetUseCase;
    @NonNull
    private final SyncCatalogUseCase orderUseCase;
    private final RemoveItemUseCase removeUseCase;
    @NonNull
    private final CartNotEmptyUseCase offersUseCase;
    @NonNull
    private final LoadConfigUseCase storeInfoUseCase;
    @NonNull
    private final FetchMyListUseCase favouritesUseCase;
    @NonNull
    private final MergeMyListUseCase wishlistUseCase;

    /**
     * Package-private, so code outside this package builds it through
     * ProductInteractorFactory.create or the dependency graph.
     */
    @Inject
    ProductInteractor(@NonNull SchedulerProvider schedulerProvider, @NonNull DisposableBag compositeDisposable, @NonNull GetAppSettingsUseCase storeUseCase, @NonNull SetFlagUseCase addressUseCase, @NonNull LoginUseCase sessionRepo, @NonNull LoginWithFallbackUseCase updateUseCase, @NonNull GetUserDataUseCase preferencesUseCase, @NonNull ClearConfigUseCase resetUseCase, @NonNull SyncCatalogUseCase orderUseCase, @NonNull RemoveItemUseCase removeUseCase, @NonNull CartNotEmptyUseCase offersUseCase, @NonNull LoadConfigUseCase storeInfoUseCase, @NonNull FetchMyListUseCase favouritesUseCase, @NonNull MergeMyListUseCase wishlistUseCase) {
        super(schedulerProvider, compositeDisposable);
        this.storeUseCase = storeUseCase;
        this.addressUseCase = addressUseCase;
        this.sessionRepo = sessionRepo;
        this.updateUseCase = updateUseCase;
        this.preferencesUseCase = preferencesUseCase;
        this.resetUseCase = resetUseCase;
        this.orderUseCase = orderUseCase;
        this.removeUseCase = removeUseCase;
        this.offersUseCase = offersUseCase;
        this.storeInfoUseCase = storeInfoUseCase;
        this.favouritesUseCase = favouritesUseCase;
        this.wishlistUseCase = wishlistUseCase;
    }

    /**
     * Social sign-in: SocialCredentials takes the user id, the network and the access token, in
     * that order. onErrorResume turns the ProductInfo into the T that onSuccess receives.
     */
    public <T> void fetchProductDetails(@NonNull String socialNetwork, @NonNull String userId, @NonNull String accessToken, @NonNull Consumer<T> onSuccess, @NonNull Consumer<Throwable> onError, @NonNull Function<ProductInfo, T> onErrorResume, @NonNull Action onFinally) {
        // The caller passes the network first and the user id second, and the request swaps them,
        // so keep argument order in mind when editing either side. onFinally goes to the helper
        // along with the success and error paths.
        executeParamSingleMappedFinally(this.sessionRepo, new SocialCredentials(userId, socialNetwork, accessToken), onSuccess, onError, onErrorResume, onFinally);
    }

    public void resetSession(@NonNull Action onSuccess, @NonNull Consumer<Throwable> onError) {
        // Runs SyncCatalogUseCase with no parameter; completion triggers onSuccess.
        executeCompletable(this.orderUseCase, onSuccess, onError);
    }

    public void updateAddress(@NonNull String phone, @NonNull String accessToken, @NonNull Action onSuccess, @NonNull Consumer<Throwable> onError, @NonNull Action onFinally) {
        // Wraps phone and accessToken, with a fixed true third argument, in an EmailLoginRequest
        // for LoginWithFallbackUseCase. onFinally is handed to the helper together with the
        // callbacks.
        executeParamCompletableFinally(this.updateUseCase, new EmailLoginRequest(phone, accessToken, true), onSuccess, onError, onFinally);
    }

    public void removeItem(String phone, @NonNull Action onSuccess, @NonNull Consumer<Throwable> onError) {
        // Passes phone straight through as the RemoveItemUseCase parameter.
        executeParamCompletable(this.removeUseCase, phone, onSuccess, onError);
    }

    public void loadFavourites(@NonNull Consumer<MergeMyListRequest> onSuccess, @NonNull Consumer<Throwable> onError) {
        // FetchMyListUseCase yields a MergeMyListRequest, the same type updateWishlist accepts, so
        // a loaded list can be passed back unchanged.
        executeSingle(this.favouritesUseCase, onSuccess, onError);
    }

    public void loadPreferences(@NonNull Consumer<SubscriptionData> onSuccess, @NonNull Consumer<Throwable> onError) {
        // Delivers the GetUserDataUseCase result, a SubscriptionData, to onSuccess.
        executeSingle(this.preferencesUseCase, onSuccess, onError);
    }

    public void loadOffers(@NonNull Consumer<CartModel> onSuccess, @NonNull Consumer<Throwable> onError) {
        // CartNotEmptyUseCase produces a CartModel for onSuccess.
        executeSingle(this.offersUseCase, onSuccess, onError);
    }

    public void loadStoreInfo(@NonNull Consumer<ConfigurationModel> onSuccess, @NonNull Consumer<Throwable> onError) {
        // Returns a ConfigurationModel from GetAppSettingsUseCase; loadCartItems delivers the same
        // type from a different use case.
        executeSingle(this.storeUseCase, onSuccess, onError);
    }

    public void scheduleSync(boolean enabled, @NonNull CompletableObserver observer) {
        // Unlike the other methods, this one takes a CompletableObserver from the caller. The
        // caller receives onSubscribe with the Disposable and can cancel the call itself.
        executeParamWithObserver(this.addressUseCase, enabled, observer);
    }

    public void updateWishlist(@NonNull MergeMyListRequest wishlist, @NonNull Action onSuccess, @NonNull Consumer<Throwable> onError) {
        // Sends the given MergeMyListRequest through MergeMyListUseCase.
        executeParamCompletable(this.wishlistUseCase, wishlist, onSuccess, onError);
    }

    public void removeAddress(Action onSuccess, Consumer<Throwable> onError) {
        // Runs ClearConfigUseCase without a parameter.
        executeCompletable(this.resetUseCase, onSuccess, onError);
    }

    public void loadCartItems(@NonNull Consumer<ConfigurationModel> onSuccess, @NonNull Consumer<Throwable> onError) {
        // Runs LoadConfigUseCase with a fixed empty string as its parameter, the same call
        // WishlistInteractor.loadWishlists makes.
        executeParamSingle(this.storeInfoUseCase, "", onSuccess, onError);
    }
}
