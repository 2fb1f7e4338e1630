package de.lorbevik.business.android.aldi_at_ahead.data.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.annimon.stream.k_2;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.CartDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.local.LocalCache;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.CartUpdateResponse;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.CartEntryMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.CartEntryMapper2;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.refresh.RefreshManager;
import de.lorbevik.business.android.aldi_at_ahead.utils.CartManager;
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils;

import app.repository.StoreRepository;

import app.cart.model.Cart;
import app.cart.model.CartEntry;
import app.cart.model.CartsResponse;

import app.contract.ProductStore;

import auth.model.AuthTokens;

import io.reactivex.l_2;
import io.reactivex.subjects.b;
import io.reactivex.subjects.d_2;
import io.reactivex.t_2;
import io.reactivex.x_2;

import java.util.List;
import java.util.NoSuchElementException;

import javax.inject.Inject;

import remote.ApiException;
import remote.QuantityUpdateResult;

import model.CartModel;

import reservation.CartReservation;

import request.AddEntryRequest;
import request.CartUserRequest;
import request.CartsRequest;
import request.DeleteEntryRequest;
import request.MergeCartsRequest;
import request.ReserveCartRequest;
import request.UpdateEntryRequest;

/**
 * Keeps the cart in step with the server, stores the current cart id locally and publishes the
 * unit count. Anonymous users are identified by the literal "anonymous" and their cart by guid;
 * signed-in users by cart code.
 */
public class CartRepository implements StoreRepository {

    private CartDataSource cartDataSource;

    private LocalCache localStore;

    private ProductStore userSession;

    private RefreshManager refreshUseCase;

    private CartEntryMapper cartMapper;

    private CartEntryMapper2 entityMapper;

    /**
     * Last published unit count. cartCountValue holds the count read during the latest
     * updateCartCount check.
     */
    private Integer cartCount = 0;
    private int cartCountValue = 0;

    /**
     * Count stream. observeCartCount prefixes it with cartCount.
     */
    private d_2<Integer> cartCountSubject = b.e();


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
                          CartEntryMapper cartMapper, CartEntryMapper2 entityMapper) {
        this.cartDataSource = cartDataSource;
        this.localStore = localStore;
        this.userSession = userSession;
        this.refreshUseCase = refreshUseCase;
        this.cartMapper = cartMapper;
        this.entityMapper = entityMapper;
    }

    /**
     * Loads the cart with createNew false, so an anonymous user with no stored id gets a cart
     * created on the server. The result is then saved.
     */
    private io.reactivex.d_2 fetchCart() throws Exception {
        String userId = getCartUserId(userSession);
        return loadCart(userId, false)
                .o(cart -> saveCartResult(cart));
    }

    /**
     * Adds delta only when the count from getCartCount differs from cartCount. For example, 3
     * before an add of 2 and 5 reported gives 5. The current cartCount is published either way.
     */
    private void updateCartCount(int delta) {
        if (getCartCount().d() != null) {
            cartCountValue = getCartCount().d().getCount();
            if (cartCountValue != cartCount) {
                cartCount = cartCount + delta;
            }
        }
        cartCountSubject.onNext(cartCount);
    }

    @Override
    public t_2<Boolean> hasStoredCart() {
        return t_2.s(localStore.isCartStored());
    }


    /**
     * The stored cart id goes into a different request argument for anonymous and signed-in users,
     * matching the guid/code split in selectItemId. Tokens are null when there is no session.
     */
    private x_2 reserveCart() throws Exception {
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
                .d(t_2.s(new CartReservation(cartId, loginToken, mobileHashShake)));
    }


    /**
     * Updates the matching entry or adds a new one, maps the response, then publishes the cart,
     * count and refresh through handleCartResult.
     */
    private x_2 addEntriesFlow(String productCode,
                                 List serviceCodes,
                                 boolean isPinCodeEntry,
                                 String pinCode,
                                 boolean overwriteQuantity,
                                 int quantity) throws Exception {
        String userId = getCartUserId(userSession);
        return loadCart(userId, false)
                .n(cart -> processCartItems(productCode, serviceCodes, isPinCodeEntry, pinCode, userId, overwriteQuantity, quantity, cart))
                .t(entityMapper::map)
                .j(result -> handleCartResult(result));
    }

    /**
     * Unless overwriting, the new quantity is added to the existing one: 2 in the cart plus 3
     * sends 5. With overwrite it sends 3. A result of 0 or less deletes the entry.
     */
    private x_2 updateEntryCount(String userId, Cart cart, boolean overwriteQuantity, int quantity, List serviceCodes, CartEntry entry) throws Exception {
        return updateEntry(selectItemId(userId, cart), userId, entry.getEntryNumber(),
                !overwriteQuantity ? quantity + entry.getQuantity() : quantity, joinWithComma(serviceCodes));
    }

    /**
     * ApiException failures stay errors. Any other failure from addEntry is reported as
     * DELETED_RESPONSE.
     */
    private static x_2 mapDeletedError(Throwable throwable) throws Exception {
        if (throwable instanceof ApiException) {
            return t_2.k(throwable);
        }
        return t_2.s(CartUpdateResponse.DELETED_RESPONSE);
    }

    /**
     * cartCount is reset to the server's unit count before the change, so the later delta applies
     * to that figure. addEntry is built as the alternative for when no entry matches.
     */
    private x_2 processCartItems(String productCode, List serviceCodes, boolean isPinCodeEntry, String pinCode, String userId, boolean overwriteQuantity, int quantity, Cart cart) throws Exception {
        cartCount = cart.getUnitsCount();
        return findMatchingEntry(
                cart,
                productCode,
                serviceCodes,
                isPinCodeEntry,
                pinCode
        )
                .n(entry ->
                        updateEntryCount(userId, cart, overwriteQuantity, quantity, serviceCodes, entry)
                ).w(
                        addEntry(selectItemId(userId, cart), userId, productCode, quantity, joinWithComma(serviceCodes))
                                .x(throwable -> mapDeletedError(throwable))
                );
    }

    /**
     * A result without a cart clears the cart held by CartManager. The count and refresh follow in
     * either case.
     */
    private void handleCartResult(QuantityUpdateResult result) throws Exception {
        if (result.getCart() != null) {
            CartManager.getInstance().addToCart(result.getCart());
        } else {
            CartManager.getInstance().setCart(null);
        }
        updateCartCount(result.getQuantityDelta());
        refreshUseCase.triggerRefresh();
    }

    private t_2<CartUpdateResponse> updateEntry(String cartId,
                                                String userId,
                                                int entryNumber,
                                                int quantity,
                                                String compositionCodes) {
        // A quantity of 0 or less deletes the entry and reports DELETED_RESPONSE instead of
        // sending the update.
        return quantity > 0
                ? cartDataSource.updateCartEntry(cartId, entryNumber,
                new UpdateEntryRequest(userId, isAnonymous(userId), quantity, compositionCodes),
                isAnonymous(userId))
                : deleteEntry(cartId, entryNumber, userId).d(t_2.s(CartUpdateResponse.DELETED_RESPONSE));
    }

    private t_2<CartUpdateResponse> addEntry(String cartId,
                                             String userId,
                                             String productId,
                                             int quantity,
                                             String compositionCodes) {
        return cartDataSource.addCartEntry(cartId,
                new AddEntryRequest(userId, isAnonymous(userId), quantity, productId, compositionCodes),
                isAnonymous(userId));
    }

    /**
     * The created cart's code becomes the stored id. On failure the stored id is cleared and an
     * empty Cart is returned.
     */
    private t_2<Cart> createCart(String userId) {
        return cartDataSource.createCart(new CartUserRequest(userId, false), false)
                .g(cart -> {
                    logCartCreated(cart);
                })
                .A(1L)
                .x(throwable -> onLoadCartError(throwable));
    }

    private io.reactivex.b deleteEntry(String cartId, int entryNumber, String userId) {
        return cartDataSource.deleteCartEntry(cartId, entryNumber,
                new DeleteEntryRequest(userId, isAnonymous(userId)), isAnonymous(userId));
    }

    /**
     * Fails with NoSuchElementException when the cart has no entry list or when no entry matches.
     */
    private static t_2<CartEntry> findMatchingEntry(Cart cart,
                                                    String productId,
                                                    List<String> compositionCode,
                                                    boolean isPinEntry,
                                                    String pinCode) {
        return cart.getEntries() != null
                ? l_2.fromIterable(cart.getEntries())
                .filter(entry -> isMatchingEntry(productId, cart, compositionCode, isPinEntry, pinCode, entry))
                .firstOrError()
                : t_2.k(new NoSuchElementException());
    }

    @Nullable
    private static String joinWithComma(@Nullable List<String> strings) {
        if (CollectionUtils.isNullOrEmpty(strings)) {
            return null;
        }
        return k_2.n0(strings)
                .j(com.annimon.stream.b.i(", "));
    }

    /**
     * Signed-in users choose from their server cart list through handleCarts.
     */
    private t_2<Cart> getCartsForUser(String userId) {
        return cartDataSource.getCarts(new CartsRequest(userId))
                .x(t_2::k)
                .n(response -> handleCarts(userId, response));
    }

    /**
     * Requires a non-null stored id. With no id, returns an empty Cart with an empty guid and
     * makes no network call. On failure it clears the id and reloads through loadCart.
     */
    private t_2<Cart> getCurrentCart(String userId) {
        String cartId = localStore.getCartId();
        if (!cartId.isEmpty()) {
            return cartDataSource.getCart(cartId, new CartUserRequest(userId, isAnonymous(userId)))
                    .A(1L)
                    .x(throwable -> onLoadCartFallback(userId, throwable));
        }
        Cart emptyCart = new Cart();
        emptyCart.setGuid("");
        return t_2.s(emptyCart);
    }

    private t_2<Cart> loadCart(String userId, boolean createNew) {
        // Clears the sync flag first. markFetched can set it again while a signed-in user's carts
        // are handled.
        CartManager.getInstance().setSyncRequired(false);
        // Anonymous users: a stored id is fetched, with failures going to handleCartNotFound. With
        // no id and createNew false, a cart is created and its guid stored. With createNew true,
        // an empty Cart is returned and nothing is stored.
        if (isAnonymous(userId)) {
            String cartId = localStore.getCartId();
            return !cartId.isEmpty()
                    ? cartDataSource.getCart(cartId, new CartUserRequest(userId, isAnonymous(userId)))
                    .A(1L)
                    .x(throwable -> handleCartNotFound(userId, throwable))
                    : !createNew
                    ? cartDataSource.createCart(new CartUserRequest("anonymous", true), true)
                    .j(cart -> logCartUpdated(cart))
                    : t_2.s(new Cart());
        }
        return getCartsForUser(userId);
    }

    private static String getCartUserId(ProductStore userSession) {
        // No session means the anonymous user.
        return userSession.getSession() != null ? userSession.getSession().getUserId() : "anonymous";
    }

    /**
     * Entry numbers are used as list indexes, so entries must sit at the positions given by their
     * numbers. compoundCodes must be non-null.
     */
    private static boolean entryMatches(List<CartEntry> entries, int start, List<String> compoundCodes) {
        CartEntry serviceEntry = entries.get(start);
        List<Integer> relatedEntries = serviceEntry.getRelatedEntries();

        if (relatedEntries == null) {
            // An entry with no related entries matches only an empty code list.
            return compoundCodes.isEmpty();
        }
        // The counts must agree before the product codes of related service entries are checked
        // against compoundCodes.
        if (compoundCodes.size() != relatedEntries.size()) {
            return false;
        }
        return k_2.n0(relatedEntries)
                .Q(i -> entries.get(i))
                .m(cartEntry -> isServiceEntry(cartEntry))
                .Q(CartRepository::getEntryId)
                .u(code -> compoundCodes.contains(code))
                .v()
                .g();
    }

    private static boolean isAnonymous(String userId) {
        return "anonymous".equals(userId);
    }

    /**
     * Forgets the stored id and returns an empty cart, so the stream continues.
     */
    private x_2 onLoadCartError(Throwable throwable) throws Exception {
        localStore.setCartId("");
        return t_2.s(new Cart());
    }

    private void onEntryRemoved(CartEntry entry) throws Exception {
        // Removing an entry of quantity 2 applies a delta of -2.
        updateCartCount(entry.getQuantity() * -1);
        refreshUseCase.triggerRefresh();
        getCartCount();
    }

    private io.reactivex.d_2 deleteEntryCompletable(String userId, Cart cart, CartEntry entry) throws Exception {
        return deleteEntry(selectItemId(userId, cart), entry.getEntryNumber(), userId)
                .k(() -> onEntryRemoved(entry));
    }

    /**
     * Only the first matching entry is deleted.
     */
    private io.reactivex.d_2 deleteMatchingEntries(String productId, List compositionCode, boolean isPinEntry, String pinCode, String userId, Cart cart) throws Exception {
        return findMatchingEntry(cart, productId, compositionCode, isPinEntry, pinCode)
                .o(entry -> deleteEntryCompletable(userId, cart, entry));
    }

    private io.reactivex.d_2 deleteEntries(String productCode, List compositionCode, boolean isSelfScan, String pinCode) throws Exception {
        String userId = getCartUserId(userSession);
        return loadCart(userId, false)
                .o(cart -> deleteMatchingEntries(productCode, compositionCode, isSelfScan, pinCode, userId, cart));
    }

    /**
     * Product code and attached services must match. A pin entry also needs an entry with an equal
     * pin code, and pinCode must be non-null. A non-pin entry needs an entry without a pin code.
     */
    private static boolean isMatchingEntry(String productId, Cart cart, List compositionCode, boolean isPinEntry, String pinCode, CartEntry entry) throws Exception {
        return productId.equals(entry.getProduct().getCode())
                && entryMatches(cart.getEntries(),
                entry.getEntryNumber(), compositionCode)
                && (isPinEntry && isPinEntry == entry.hasPinCode()
                && entry.getPinCode() != null && entry.getPinCode().contentEquals(pinCode)
                || !isPinEntry && isPinEntry == entry.hasPinCode());
    }

    /**
     * Sets the count directly from the model rather than applying a delta.
     */
    private void saveCart(CartModel cartModel) throws Exception {
        cartCount = cartModel.getCount();
        cartCountSubject.onNext(cartModel.getCount());
        CartManager.getInstance().setCart(cartModel);
    }

    private x_2 loadCurrentCart() throws Exception {
        String userId = getCartUserId(userSession);
        return loadCart(userId, false)
                .t(cartMapper::map)
                .j(cartModel -> saveCart(cartModel));
    }

    /**
     * Amendment-mode carts mark the cart as needing sync.
     */
    private static void markFetched(Cart cart) {
        if (cart.isAmendmentMode()) {
            CartManager.getInstance().setSyncRequired(true);
        }
    }

    /**
     * Requires a non-null cart list. An empty list, or one where every cart is in amendment mode,
     * leads to a new cart. Otherwise the first non-amendment cart becomes current and its code is
     * stored.
     */
    private x_2 handleCarts(String userId, CartsResponse response) throws Exception {
        List<Cart> carts = response.getCarts();
        if (carts.isEmpty()) {
            return createCart(userId);
        }
        k_2.n0(carts)
                .D(cart -> markFetched(cart));
        for (Cart cart : carts) {
            if (!cart.isAmendmentMode()) {
                localStore.setCartId(cart.getCode());
                return t_2.s(cart);
            }
        }
        return createCart(userId);
    }

    /**
     * Same steps as saveCart, reached through getCartCount.
     */
    private void saveCartAfterLogin(CartModel cartModel) throws Exception {
        cartCount = cartModel.getCount();
        cartCountSubject.onNext(cartModel.getCount());
        CartManager.getInstance().setCart(cartModel);
    }

    private x_2 loadCartWithRefresh() throws Exception {
        String userId = getCartUserId(userSession);
        return loadCart(userId, true)
                .t(cartMapper::map)
                .j(cartModel -> saveCartAfterLogin(cartModel));
    }

    /**
     * Clearing the id before reloading makes loadCart go down the path that has no stored id.
     */
    private x_2 onLoadCartFallback(String userId, Throwable throwable) throws Exception {
        localStore.setCartId("");
        return loadCart(userId, false);
    }

    /**
     * Cart loaded by getServerCart is deliberately not stored or counted.
     */
    private static void noOp(CartModel cartModel) throws Exception {}

    private x_2 loadCartOnStart() throws Exception {
        return getCurrentCart(getCartUserId(userSession))
                .t(cartMapper::map)
                .j(CartRepository::noOp);
    }

    /**
     * Only an HTTP 400 ApiException clears the id and reloads. Any other failure, counted as
     * status 0 if it is not an ApiException, yields an empty Cart and keeps the stored id.
     */
    private x_2 handleCartNotFound(String userId, Throwable throwable) throws Exception {
        int statusCode = throwable instanceof ApiException ? ((ApiException) throwable).getStatusCode() : 0;
        return statusCode == 400
                ? onLoadCartFallback(userId, throwable)
                : t_2.s(new Cart());
    }

    /**
     * The merged code is stored first. If the local cart had entries, the stored id is cleared
     * right after.
     */
    private void mergeCartResult(Cart localCart, Cart mergedCart) throws Exception {
        localStore.setCartId(mergedCart.getCode());
        cartCount = mergedCart.getUnitsCount();
        cartCountSubject.onNext(cartCount);
        if (CollectionUtils.isNotEmpty(localCart.getEntries())) {
            localStore.clearCartId();
        }
        CartManager.getInstance().setCart(cartMapper.map(mergedCart));
    }

    private io.reactivex.d_2 mergeCarts(String userId, String anonymousCartId, Cart localCart) throws Exception {
        // Sends the anonymous cart guid together with the signed-in cart's guid.
        return cartDataSource.mergeCarts(new MergeCartsRequest(userId, false,
                        anonymousCartId, localCart.getGuid()),
                false)
                .j(mergedCart -> mergeCartResult(localCart, mergedCart))
                .r();
    }

    private io.reactivex.d_2 mergeCartsFlow(String anonymousCartId) throws Exception {
        String userId = getCartUserId(userSession);
        return loadCart(userId, false)
                .o(cart -> mergeCarts(userId, anonymousCartId, cart));
    }

    private io.reactivex.d_2 saveCartResult(Cart cart) throws Exception {
        localStore.setCartId(cart.getCode());
        cartCount = cart.getUnitsCount();
        cartCountSubject.onNext(cartCount);
        CartManager.getInstance().setCart(cartMapper.map(cart));
        return io.reactivex.b.g();
    }

    @Override
    public io.reactivex.b syncCart(String anonymousCartGuid) {
        // A non-empty guid merges the anonymous cart into the user's cart. A null or empty guid
        // only fetches.
        return anonymousCartGuid != null && anonymousCartGuid.length() > 0
                ? io.reactivex.b.i(() -> mergeCartsFlow(anonymousCartGuid))
                : io.reactivex.b.i(() -> fetchCart());
    }


    @Override
    public l_2<Integer> observeCartCount() {
        // Starts with the cartCount held when this method is called. That value is outside
        // distinctUntilChanged, so an equal value may follow it.
        final l_2<Integer> emptyPublisher = cartCountSubject
                .distinctUntilChanged()
                .startWith(cartCount);
        return emptyPublisher;
    }

    @Override
    public io.reactivex.b resetCart() {
        // The count and CartManager are reset when this method is called, not when the result is
        // subscribed.
        cartCount = 0;
        cartCountSubject.onNext(cartCount);
        CartManager.getInstance().reset();
        return io.reactivex.b.g();
    }

    /**
     * Returns guid for unauthenticated carts, code otherwise.
     *
     * @return cart item id
     */
    private static String selectItemId(String userId, Cart cart) {
        // Anonymous carts are addressed by guid, others by code.
        return isAnonymous(userId) ? cart.getGuid() : cart.getCode();
    }

    private static boolean isServiceEntry(CartEntry serviceEntry) {
        // Case-insensitive, so "service" also counts.
        return serviceEntry.getProduct().getType().equalsIgnoreCase("SERVICE");
    }

    private void logCartCreated(Cart cart) throws Exception {
        // Signed-in carts are stored by code.
        localStore.setCartId(cart.getCode());
    }

    @Override
    public t_2<CartReservation> getCartItems() {
        return t_2.f(this::reserveCart);
    }

    private void logCartUpdated(Cart cart) throws Exception {
        // Anonymous carts are stored by guid, which selectItemId later uses.
        localStore.setCartId(cart.getGuid());
    }

    private static String getEntryId(CartEntry serviceEntry) {
        return serviceEntry.getProduct().getCode();
    }

    public t_2<CartModel> getCartCount() {
        // Uses createNew true, so an anonymous user with no stored id gets count 0 and no cart is
        // created.
        return t_2.f(this::loadCartWithRefresh);
    }

    @Override
    public t_2<CartModel> getLocalCart() {
        // Loads through loadCart and saves the resulting model and count.
        return t_2.f(this::loadCurrentCart);
    }

    @Override
    public t_2<CartModel> getServerCart() {
        // Uses only the stored cart id and saves nothing.
        return t_2.f(this::loadCartOnStart);
    }

    @Override
    public io.reactivex.b addEntries(@NonNull String productCode,
                                           @NonNull List<String> serviceCodes,
                                           boolean isSelfScanned,
                                           String scannedProductPinCode) {
        return io.reactivex.b.i(() -> deleteEntries(productCode, serviceCodes, isSelfScanned, scannedProductPinCode));
    }

    @Override
    public t_2<QuantityUpdateResult> addEntriesWithResult(
            @NonNull String productCode,
            List<String> attachedServiceProductCodes,
            int qty,
            boolean isSelfScanned,
            String scannedProductPinCode,
            boolean overwriteQuantity) {
        return t_2.f(() -> addEntriesFlow(
                productCode,
                attachedServiceProductCodes,
                isSelfScanned,
                scannedProductPinCode,
                overwriteQuantity,
                qty));
    }
}
