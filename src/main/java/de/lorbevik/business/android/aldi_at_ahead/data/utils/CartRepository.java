/*
 * Loads, creates, merges, reserves and edits the server cart through CartDataSource, keeps the
 * current cart id in LocalCache and mirrors results into the CartManager singleton. Every public
 * operation except isCartAvailable and clearCart is deferred, so the session user id is read when
 * subscribed; no session means the literal user id "anonymous", which switches requests to guest
 * mode and item ids to the cart guid. loadCart is the shared entry point: guests fetch or create a
 * cart by the stored id, while signed-in users take the first non-amendment cart from their list
 * or create one. cartCount holds the last known unit count and is pushed through cartCountSubject,
 * which getCartCount replays from the current value.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.CartDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.local.LocalCache;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.CartUpdateResponse;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.CartEntryMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.CartUpdateResponseMapper;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.refresh.RefreshManager;
import de.lorbevik.business.android.aldi_at_ahead.utils.CartManager;
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils;

import app.repository.StoreRepository;

import app.cart.model.Cart;
import app.cart.model.CartEntry;
import app.cart.model.CartsResponse;

import app.contract.ProductStore;

import auth.model.AuthTokens;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.List;
import java.util.NoSuchElementException;

import javax.inject.Inject;

import api.ApiException;
import cart.QuantityUpdateResult;

import cart.CartModel;
import app.cartsummary.CartSummary;

import reservation.CartReservation;

import request.AddEntryRequest;
import request.CartUserRequest;
import request.CartsRequest;
import request.DeleteEntryRequest;
import request.MergeCartsRequest;
import request.ReserveCartRequest;
import request.UpdateEntryRequest;

public class CartRepository implements StoreRepository {

    private CartDataSource cartDataSource;

    private LocalCache localStore;

    private ProductStore userSession;

    private RefreshManager refreshUseCase;

    private CartEntryMapper cartMapper;

    private CartUpdateResponseMapper entityMapper;

    /**
     * Last known unit count; set from loaded, saved and merged carts, reset to zero by clearCart
     * and reported by getCartSummary.
     */
    private Integer cartCount = 0;
    /**
     * Count read from the refreshed cart in updateCartCount and compared against cartCount there.
     */
    private int cartCountValue = 0;

    /**
     * A PublishSubject keeps no value, so getCartCount prefixes cartCount for new subscribers.
     */
    private Subject<Integer> cartCountSubject = PublishSubject.create();

    /** Set when a login merged the guest basket into a non-empty user basket; cleared on read. */
    private boolean cartMerged;


    /**
     * Constructor.
     *
     * @param cartDataSource cartDataSource
     * @param localStore      localstore
     * @param userSession    userSession
     */
    @Inject
    public CartRepository(CartDataSource cartDataSource,
                          LocalCache localStore,
                          ProductStore userSession,
                          RefreshManager refreshUseCase,
                          CartEntryMapper cartMapper, CartUpdateResponseMapper entityMapper) {
        this.cartDataSource = cartDataSource;
        this.localStore = localStore;
        this.userSession = userSession;
        this.refreshUseCase = refreshUseCase;
        this.cartMapper = cartMapper;
        this.entityMapper = entityMapper;
    }

    /**
     * Loads the cart (for a guest with no stored id, a new guest cart is created), then stores its
     * code, unit count and mapped model; syncCart uses this when there is no guest cart to merge.
     */
    private CompletableSource fetchCart() throws Exception {
        String userId = getCartUserId(userSession);
        return loadCart(userId, false)
                .flatMapCompletable(cart -> saveCartResult(cart));
    }

    /**
     * Each blockingGet runs refreshCart's deferred load again and blocks the calling thread; that
     * load stores the server count in cartCount through saveCartAfterLogin before the comparison
     * below.
     */
    private void updateCartCount(int delta) {
        if (refreshCart().blockingGet() != null) {
            cartCountValue = refreshCart().blockingGet().getCount();
            if (cartCountValue != cartCount) {
                cartCount = cartCount + delta;
            }
        }
        // Emits even when the value is unchanged; getCartCount's distinctUntilChanged drops
        // repeats.
        cartCountSubject.onNext(cartCount);
    }

    @Override
    public Single<Boolean> isCartAvailable() {
        // The local flag is read when this method is called, not when the Single is subscribed.
        return Single.just(localStore.isCartStored());
    }


    /**
     * Guests put the cart id in the second request position with the anonymous flag set, and
     * signed-in users put it in the third. After the reservation completes, this emits the stored
     * cart id with the session's login token and handshake, both null when there is no session.
     */
    private SingleSource<CartReservation> reserveCart() throws Exception {
        String userId = getCartUserId(userSession);
        String cartId = localStore.getCartId();
        AuthTokens session = userSession.getSession();
        String mobileHashShake = session != null ? session.getMobileHandshake() : null;
        String loginToken = session != null ? session.getLoginToken() : null;
        boolean anonymous = isAnonymous(userId);
        ReserveCartRequest request = anonymous
                ? new ReserveCartRequest(userId, cartId, null, true)
                : new ReserveCartRequest(userId, null, cartId, false);
        return cartDataSource.reserveUserCart(request, anonymous)
                .andThen(Single.just(new CartReservation(cartId, loginToken, mobileHashShake)));
    }


    /**
     * Loads the cart, updates the matching entry or adds a new one, maps the server response, then
     * mirrors the result into CartManager and the count.
     */
    private SingleSource<QuantityUpdateResult> addEntriesFlow(String productCode,
                                 List<String> serviceCodes,
                                 boolean isPinCodeEntry,
                                 String pinCode,
                                 boolean overwriteQuantity,
                                 int quantity) throws Exception {
        String userId = getCartUserId(userSession);
        return loadCart(userId, false)
                .flatMap(cart -> processCartItems(productCode, serviceCodes, isPinCodeEntry, pinCode, userId, overwriteQuantity, quantity, cart))
                .map(entityMapper::map)
                .doOnSuccess(result -> handleCartResult(result));
    }

    /**
     * Adds quantity to the entry's current quantity unless overwriteQuantity is set. For example,
     * an entry holding 2 with quantity 1 becomes 3, and with overwrite it becomes 1. A total of
     * zero or less deletes the entry in updateEntry.
     */
    private SingleSource<CartUpdateResponse> updateEntryCount(String userId, Cart cart, boolean overwriteQuantity, int quantity, List<String> serviceCodes, CartEntry entry) throws Exception {
        return updateEntry(selectItemId(userId, cart), userId, entry.getEntryNumber(),
                !overwriteQuantity ? quantity + entry.getQuantity() : quantity, joinWithComma(serviceCodes));
    }

    /**
     * ApiException failures stay errors, and so does any other failure from addEntry, such as a
     * network timeout: nothing was deleted, so it is not reported as DELETED_RESPONSE.
     */
    private static SingleSource<CartUpdateResponse> mapDeletedError(Throwable throwable) throws Exception {
        if (throwable instanceof ApiException) {
            return Single.error(throwable);
        }
        return Single.error(throwable);
    }

    private SingleSource<CartUpdateResponse> processCartItems(String productCode, List<String> serviceCodes, boolean isPinCodeEntry, String pinCode, String userId, boolean overwriteQuantity, int quantity, Cart cart) throws Exception {
        // Records the unit count of the loaded cart before the change.
        cartCount = cart.getUnitsCount();
        // A NoSuchElementException from findMatchingEntry means nothing matches, so a new entry is
        // added with the raw quantity, and overwriteQuantity has no effect; any other error is
        // passed on unchanged.
        return findMatchingEntry(
                cart,
                productCode,
                serviceCodes,
                isPinCodeEntry,
                pinCode
        )
                .flatMap(entry ->
                        updateEntryCount(userId, cart, overwriteQuantity, quantity, serviceCodes, entry)
                ).onErrorResumeNext(throwable -> throwable instanceof NoSuchElementException
                        ? addEntry(selectItemId(userId, cart), userId, productCode, quantity, joinWithComma(serviceCodes))
                                .onErrorResumeNext(error -> mapDeletedError(error))
                        : Single.<CartUpdateResponse>error(throwable)
                );
    }

    /**
     * A response with an entry is added to CartManager, and one without an entry clears
     * CartManager's cart. The count is then adjusted by the added quantity and a refresh is
     * triggered.
     */
    private void handleCartResult(QuantityUpdateResult result) throws Exception {
        if (result.getEntry() != null) {
            CartManager.getInstance().addToCart(result.getEntry());
        } else {
            CartManager.getInstance().setCart(null);
        }
        updateCartCount(result.getQuantityAdded());
        refreshUseCase.triggerRefresh();
    }

    /**
     * Quantities above zero update the entry. Zero or negative quantities delete it and emit
     * CartUpdateResponse.DELETED_RESPONSE once the delete completes.
     */
    private Single<CartUpdateResponse> updateEntry(String cartId,
                                                String userId,
                                                int entryNumber,
                                                int quantity,
                                                String compositionCodes) {
        return quantity > 0
                ? cartDataSource.updateCartEntry(cartId, entryNumber,
                new UpdateEntryRequest(userId, isAnonymous(userId), quantity, compositionCodes),
                isAnonymous(userId))
                : deleteEntry(cartId, entryNumber, userId).andThen(Single.just(CartUpdateResponse.DELETED_RESPONSE));
    }

    private Single<CartUpdateResponse> addEntry(String cartId,
                                             String userId,
                                             String productId,
                                             int quantity,
                                             String compositionCodes) {
        return cartDataSource.addCartEntry(cartId,
                new AddEntryRequest(userId, isAnonymous(userId), quantity, productId, compositionCodes),
                isAnonymous(userId));
    }

    /**
     * Creates a signed-in user's cart and stores its code as the current id. It retries once, then
     * any failure clears the stored id and yields an empty Cart instead of an error.
     */
    private Single<Cart> createCart(String userId) {
        return cartDataSource.createCart(new CartUserRequest(userId, false), false)
                .doAfterSuccess(cart -> {
                    logCartCreated(cart);
                })
                .retry(1L)
                .onErrorResumeNext(throwable -> onLoadCartError(throwable));
    }

    private Completable deleteEntry(String cartId, int entryNumber, String userId) {
        return cartDataSource.deleteCartEntry(cartId, entryNumber,
                new DeleteEntryRequest(userId, isAnonymous(userId)), isAnonymous(userId));
    }

    /**
     * Emits the first entry that matches the product, services and pin rules. A null entry list,
     * or no match (through firstOrError), fails with NoSuchElementException, which callers treat
     * as "not in cart".
     */
    private static Single<CartEntry> findMatchingEntry(Cart cart,
                                                    String productId,
                                                    List<String> compositionCode,
                                                    boolean isPinEntry,
                                                    String pinCode) {
        return cart.getEntries() != null
                ? Observable.fromIterable(cart.getEntries())
                .filter(entry -> isMatchingEntry(productId, cart, compositionCode, isPinEntry, pinCode, entry))
                .firstOrError()
                : Single.error(new NoSuchElementException());
    }

    @Nullable
    private static String joinWithComma(@Nullable List<String> strings) {
        if (CollectionUtils.isNullOrEmpty(strings)) {
            return null;
        }
        return Stream.of(strings)
                .collect(Collectors.joining(", "));
    }

    private Single<Cart> getCartsForUser(String userId) {
        return cartDataSource.getCarts(new CartsRequest(userId))
                .onErrorResumeNext(Single::error)
                .flatMap(response -> handleCarts(userId, response));
    }

    /**
     * With a stored id, this fetches that cart, retries once, then clears the id and falls back to
     * loadCart. With an empty id it makes no request and emits a blank Cart whose guid is the
     * empty string.
     */
    private Single<Cart> getCurrentCart(String userId) {
        String cartId = localStore.getCartId();
        if (!cartId.isEmpty()) {
            return cartDataSource.getCart(cartId, new CartUserRequest(userId, isAnonymous(userId)))
                    .retry(1L)
                    .onErrorResumeNext(throwable -> onLoadCartFallback(userId, throwable));
        }
        Cart emptyCart = new Cart();
        emptyCart.setGuid("");
        return Single.just(emptyCart);
    }

    private Single<Cart> loadCart(String userId, boolean createNew) {
        // Cleared on every load; handleCarts sets it again when a listed cart is in amendment
        // mode.
        CartManager.getInstance().setSyncRequired(false);
        // For a guest, a stored id is fetched (one retry, then handleCartNotFound). Without a
        // stored id, a new guest cart is created and its guid stored, unless createNew is true,
        // which returns an empty Cart without a request.
        if (isAnonymous(userId)) {
            String cartId = localStore.getCartId();
            return !cartId.isEmpty()
                    ? cartDataSource.getCart(cartId, new CartUserRequest(userId, isAnonymous(userId)))
                    .retry(1L)
                    .onErrorResumeNext(throwable -> handleCartNotFound(userId, throwable))
                    : !createNew
                    ? cartDataSource.createCart(new CartUserRequest("anonymous", true), true)
                    .doOnSuccess(cart -> logCartUpdated(cart))
                    : Single.just(new Cart());
        }
        // Signed-in users ignore createNew and resolve the cart from the server list.
        return getCartsForUser(userId);
    }

    private static String getCartUserId(ProductStore userSession) {
        // No session gives the fixed id "anonymous", which isAnonymous tests for.
        return userSession.getSession() != null ? userSession.getSession().getUserId() : "anonymous";
    }

    /**
     * Uses start, an entry number, as the index into entries, and reads each related entry number
     * the same way. It returns true when there are no related entries and no codes are wanted, or
     * when the counts are equal and every related service entry's product code is in
     * compoundCodes. For example, codes [S1] with related [3], where entry 3 is service S1, give
     * true; related null with codes [S1] gives false. Related entries that are not services are
     * skipped in the code check but still counted in the size test.
     */
    private static boolean entryMatches(List<CartEntry> entries, int start, List<String> compoundCodes) {
        CartEntry serviceEntry = entries.get(start);
        List<Integer> relatedEntries = serviceEntry.getRelatedEntries();

        if (relatedEntries == null) {
            return compoundCodes.isEmpty();
        }
        if (compoundCodes.size() != relatedEntries.size()) {
            return false;
        }
        return Stream.of(relatedEntries)
                .map(i -> entries.get(i))
                .filter(cartEntry -> isServiceEntry(cartEntry))
                .map(CartRepository::getEntryId)
                .filterNot(code -> compoundCodes.contains(code))
                .findFirst()
                .isEmpty();
    }

    private static boolean isAnonymous(String userId) {
        return "anonymous".equals(userId);
    }

    /**
     * Forgets the stored cart id and continues with an empty Cart, so a failed creation does not
     * fail the stream.
     */
    private SingleSource<Cart> onLoadCartError(Throwable throwable) throws Exception {
        localStore.setCartId("");
        return Single.just(new Cart());
    }

    private void onEntryRemoved(CartEntry entry) throws Exception {
        // The removed quantity becomes a negative delta, so 3 units gives -3.
        updateCartCount(entry.getQuantity() * -1);
        refreshUseCase.triggerRefresh();
        refreshCart();
    }

    private CompletableSource deleteEntryCompletable(String userId, Cart cart, CartEntry entry) throws Exception {
        return deleteEntry(selectItemId(userId, cart), entry.getEntryNumber(), userId)
                .doOnComplete(() -> onEntryRemoved(entry));
    }

    /**
     * Only the first matching entry is deleted; with no match the Completable fails with
     * NoSuchElementException.
     */
    private CompletableSource deleteMatchingEntries(String productId, List<String> compositionCode, boolean isPinEntry, String pinCode, String userId, Cart cart) throws Exception {
        return findMatchingEntry(cart, productId, compositionCode, isPinEntry, pinCode)
                .flatMapCompletable(entry -> deleteEntryCompletable(userId, cart, entry));
    }

    /**
     * Loads the cart with createNew false, then deletes using the guid or code that selectItemId
     * picks.
     */
    private CompletableSource deleteEntries(String productCode, List<String> compositionCode, boolean isSelfScan, String pinCode) throws Exception {
        String userId = getCartUserId(userSession);
        return loadCart(userId, false)
                .flatMapCompletable(cart -> deleteMatchingEntries(productCode, compositionCode, isSelfScan, pinCode, userId, cart));
    }

    /**
     * An entry matches when its product code and service set match. For pin requests, the entry
     * must also have a pin that is non-null and equal to pinCode; non-pin requests match only
     * entries without a pin. Because && binds tighter than ||, the two pin branches are
     * alternatives.
     */
    private static boolean isMatchingEntry(String productId, Cart cart, List<String> compositionCode, boolean isPinEntry, String pinCode, CartEntry entry) throws Exception {
        return productId.equals(entry.getProduct().getCode())
                && entryMatches(cart.getEntries(),
                entry.getEntryNumber(), compositionCode)
                && (isPinEntry && isPinEntry == entry.hasPinCode()
                && entry.getPinCode() != null && entry.getPinCode().contentEquals(pinCode)
                || !isPinEntry && isPinEntry == entry.hasPinCode());
    }

    /**
     * Stores and emits the count and makes the model CartManager's cart; the stored cart id stays
     * as loadCart left it.
     */
    private void saveCart(CartModel cartModel) throws Exception {
        cartCount = cartModel.getCount();
        cartCountSubject.onNext(cartModel.getCount());
        CartManager.getInstance().setCart(cartModel);
    }

    /**
     * Uses createNew false, so a guest with no stored id gets a newly created cart.
     */
    private SingleSource<CartModel> loadCurrentCart() throws Exception {
        String userId = getCartUserId(userSession);
        return loadCart(userId, false)
                .map(cartMapper::map)
                .doOnSuccess(cartModel -> saveCart(cartModel));
    }

    private static void markFetched(Cart cart) {
        // An amendment-mode cart flags CartManager for a sync.
        if (cart.isAmendmentMode()) {
            CartManager.getInstance().setSyncRequired(true);
        }
    }

    private SingleSource<Cart> handleCarts(String userId, CartsResponse response) throws Exception {
        List<Cart> carts = response.getCarts();
        // No carts at all, like a list that holds only amendment-mode carts, leads to a new cart.
        if (carts.isEmpty()) {
            return createCart(userId);
        }
        // All carts are checked first, so the sync flag also reflects an amendment cart listed
        // after the one chosen.
        Stream.of(carts)
                .forEach(cart -> markFetched(cart));
        // The first cart not in amendment mode becomes current, and its code is stored.
        for (Cart cart : carts) {
            if (!cart.isAmendmentMode()) {
                localStore.setCartId(cart.getCode());
                return Single.just(cart);
            }
        }
        return createCart(userId);
    }

    /**
     * Same steps as saveCart, applied to refreshCart results.
     */
    private void saveCartAfterLogin(CartModel cartModel) throws Exception {
        cartCount = cartModel.getCount();
        cartCountSubject.onNext(cartModel.getCount());
        CartManager.getInstance().setCart(cartModel);
    }

    /**
     * Uses createNew true, so a guest with no stored id gets an empty Cart that is mapped and
     * saved without any server call.
     */
    private SingleSource<CartModel> loadCartWithRefresh() throws Exception {
        String userId = getCartUserId(userSession);
        return loadCart(userId, true)
                .map(cartMapper::map)
                .doOnSuccess(cartModel -> saveCartAfterLogin(cartModel));
    }

    /**
     * Clears the stored id before reloading, so a guest reload creates a new cart instead of
     * fetching the same id again; for a signed-in user it reloads the server list.
     */
    private SingleSource<Cart> onLoadCartFallback(String userId, Throwable throwable) throws Exception {
        localStore.setCartId("");
        return loadCart(userId, false);
    }

    private static void noOp(CartModel cartModel) throws Exception {}

    /**
     * Maps the current cart without touching CartManager or the count; noOp keeps the model out of
     * shared state.
     */
    private SingleSource<CartModel> loadCartOnStart() throws Exception {
        return getCurrentCart(getCartUserId(userSession))
                .map(cartMapper::map)
                .doOnSuccess(CartRepository::noOp);
    }

    private SingleSource<Cart> handleCartNotFound(String userId, Throwable throwable) throws Exception {
        // Only an ApiException with status 400 clears the id and reloads. Other failures, such as
        // a 404 or a non-API error (status 0 here), give an empty Cart and keep the stored id.
        int statusCode = throwable instanceof ApiException ? ((ApiException) throwable).getStatusCode() : 0;
        return statusCode == 400
                ? onLoadCartFallback(userId, throwable)
                : Single.just(new Cart());
    }

    /**
     * Stores the merged cart's code and count. When the user's cart already held entries, it
     * clears the stored id and flags the merge for wasCartMerged. The merged cart always becomes
     * CartManager's cart.
     */
    private void mergeCartResult(Cart localCart, Cart mergedCart) throws Exception {
        localStore.setCartId(mergedCart.getCode());
        cartCount = mergedCart.getUnitsCount();
        cartCountSubject.onNext(cartCount);
        if (CollectionUtils.isNotEmpty(localCart.getEntries())) {
            localStore.clearCartId();
            // The guest basket went into a user basket that already held entries.
            cartMerged = true;
        }
        CartManager.getInstance().setCart(cartMapper.map(mergedCart));
    }

    /**
     * The guest cart id and the loaded user cart's guid go into a signed-in merge request, and
     * only completion is passed on.
     */
    private CompletableSource mergeCarts(String userId, String anonymousCartId, Cart localCart) throws Exception {
        return cartDataSource.mergeCarts(new MergeCartsRequest(userId, false,
                        anonymousCartId, localCart.getGuid()),
                false)
                .doOnSuccess(mergedCart -> mergeCartResult(localCart, mergedCart))
                .ignoreElement();
    }

    /**
     * Loads the user's cart first so its guid and entries are known to the merge.
     */
    private CompletableSource mergeCartsFlow(String anonymousCartId) throws Exception {
        String userId = getCartUserId(userSession);
        return loadCart(userId, false)
                .flatMapCompletable(cart -> mergeCarts(userId, anonymousCartId, cart));
    }

    private CompletableSource saveCartResult(Cart cart) throws Exception {
        localStore.setCartId(cart.getCode());
        cartCount = cart.getUnitsCount();
        cartCountSubject.onNext(cartCount);
        CartManager.getInstance().setCart(cartMapper.map(cart));
        return Completable.complete();
    }

    /**
     * RemoveItemUseCase passes the anonymous cart guid here at login, and an empty one when that
     * fails, so the anonymous cart goes into the user's cart or the user's cart is fetched.
     */
    @Override
    public Completable removeProduct(String anonymousCartGuid) {
        return syncCart(anonymousCartGuid);
    }

    public Completable syncCart(String anonymousCartGuid) {
        // A non-empty guid merges the guest cart into the user's cart, while null or empty just
        // fetches and stores the current cart.
        return anonymousCartGuid != null && anonymousCartGuid.length() > 0
                ? Completable.defer(() -> mergeCartsFlow(anonymousCartGuid))
                : Completable.defer(() -> fetchCart());
    }


    @Override
    public Observable<Integer> getCartCount() {
        // startWith reads cartCount when this method is called, not at subscription.
        // distinctUntilChanged drops repeats, so 2, 2, 3 emits 2, 3.
        final Observable<Integer> emptyPublisher = cartCountSubject
                .distinctUntilChanged()
                .startWith(cartCount);
        return emptyPublisher;
    }

    @Override
    public Completable clearCart() {
        // Runs at call time, not at subscription; the stored cart id is left untouched and the
        // returned Completable does nothing more.
        cartCount = 0;
        cartCountSubject.onNext(cartCount);
        CartManager.getInstance().reset();
        return Completable.complete();
    }

    /**
     * Returns guid for unauthenticated carts, code otherwise.
     *
     * @return cart item id
     */
    private static String selectItemId(String userId, Cart cart) {
        return isAnonymous(userId) ? cart.getGuid() : cart.getCode();
    }

    /**
     * Product type check, ignoring case, used by entryMatches to pick service entries.
     */
    private static boolean isServiceEntry(CartEntry serviceEntry) {
        return "SERVICE".equalsIgnoreCase(serviceEntry.getProduct().getProductType());
    }

    /**
     * Stores the new user cart's code as the current id.
     */
    private void logCartCreated(Cart cart) throws Exception {
        localStore.setCartId(cart.getCode());
    }

    @Override
    public Single<CartReservation> getCartItems() {
        // The reservation request is built and sent only when subscribed.
        return Single.defer(this::reserveCart);
    }

    /**
     * Guest carts are stored by guid, which later guest fetches send as the cart id.
     */
    private void logCartUpdated(Cart cart) throws Exception {
        localStore.setCartId(cart.getGuid());
    }

    private static String getEntryId(CartEntry serviceEntry) {
        return serviceEntry.getProduct().getCode();
    }

    @Override
    public Single<CartModel> refreshCart() {
        // Loads with createNew true and saves the model; updateCartCount also runs this blocking.
        return Single.defer(this::loadCartWithRefresh);
    }

    @Override
    public Single<CartModel> getCart() {
        return Single.defer(this::loadCurrentCart);
    }

    public Single<CartModel> getServerCart() {
        return Single.defer(this::loadCartOnStart);
    }

    /**
     * Removes the entries of the product with these services (or this pin code) from the cart.
     */
    public Completable removeEntries(@NonNull String productCode,
                                           @NonNull List<String> serviceCodes,
                                           boolean isSelfScanned,
                                           String scannedProductPinCode) {
        return Completable.defer(() -> deleteEntries(productCode, serviceCodes, isSelfScanned, scannedProductPinCode));
    }

    /**
     * Adds one unit of the product with these services (or this pin code) to the cart.
     */
    @Override
    public Completable addToCart(@NonNull String productCode,
                                 @NonNull List<String> serviceCodes,
                                 boolean isSelfScanned,
                                 String scannedProductPinCode) {
        // Always asks for one unit and never overwrites, so an existing matching entry grows by
        // one.
        return addEntriesWithResult(productCode, serviceCodes, 1, isSelfScanned, scannedProductPinCode, false)
                .ignoreElement();
    }

    /**
     * A summary of the current cart: its code, unit count and no total price.
     */
    @Override
    public Single<CartSummary> getCartSummary() {
        // Loads and saves the cart first, then reports the stored id (or "" when null) and
        // cartCount as that load left it.
        return getCart().map(cartModel -> new CartSummary(
                localStore.getCartId() != null ? localStore.getCartId() : "", cartCount, null));
    }

    @Override
    public Single<QuantityUpdateResult> updateQuantity(
            @NonNull String productCode,
            List<String> attachedServiceProductCodes,
            int qty,
            boolean isSelfScanned,
            String scannedProductPinCode,
            boolean overwriteQuantity) {
        return addEntriesWithResult(productCode, attachedServiceProductCodes, qty, isSelfScanned,
                scannedProductPinCode, overwriteQuantity);
    }

    public Single<QuantityUpdateResult> addEntriesWithResult(
            @NonNull String productCode,
            List<String> attachedServiceProductCodes,
            int qty,
            boolean isSelfScanned,
            String scannedProductPinCode,
            boolean overwriteQuantity) {
        // Deferred, so the user id and cart load are resolved on each subscription.
        return Single.defer(() -> addEntriesFlow(
                productCode,
                attachedServiceProductCodes,
                isSelfScanned,
                scannedProductPinCode,
                overwriteQuantity,
                qty));
    }

    @Override
    public Single<Boolean> wasCartMerged() {
        // Read-and-reset: the first subscription after a merge gets true, and later ones get false
        // until the next merge.
        return Single.fromCallable(() -> {
            boolean merged = cartMerged;
            cartMerged = false;
            return merged;
        });
    }
}
