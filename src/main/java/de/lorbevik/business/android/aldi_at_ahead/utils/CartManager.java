package de.lorbevik.business.android.aldi_at_ahead.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.annimon.stream.Stream;
import basket.BasketItemUpdate;
import cart.CartModel;

/**
 * Holds a single in-memory cart plus flags for loaded and sync state.
 */
public class CartManager {

    static CartManager instance;

    public boolean isSyncRequired() {
        return syncRequired;
    }

    private boolean syncRequired = false;

    private CartModel cart;

    private boolean cartLoaded = false;


    private CartManager() {
    }

    public static CartManager getInstance() {
        if (instance == null) {
            instance = new CartManager();
        }
        return instance;
    }

    private boolean hasMatchingItem(BasketItemUpdate item) {
        return Stream.of(cart.c())
                .filter(basketItemUpdate -> isSameProduct(item, basketItemUpdate))
                .findFirst().isPresent();
    }

    private static void mergeMatchingItem(BasketItemUpdate item, BasketItemUpdate basketItemUpdate) {
        boolean equals = basketItemUpdate.a().e().contentEquals(item.a().e());
        if (equals) {
            basketItemUpdate.b(item.a());
        }
    }

    private static boolean isSameProduct(BasketItemUpdate item, BasketItemUpdate basketItemUpdate) {
        // A null item or a null a() on either side counts as no match.
        return basketItemUpdate != null && basketItemUpdate.a() != null && item != null && item.a() != null && basketItemUpdate.a().e().contentEquals(item.a().e());
    }

    /**
     * Works on a copy of the list and passes it to cart.g. The entries are shared with the
     * original, so a merge changes them in place. An item with no match is appended instead.
     */
    public void addToCart(BasketItemUpdate item) {
        // Makes sure cart is non-null before hasMatchingItem reads it.
        getOrCreateCart();
        List<BasketItemUpdate> items = new ArrayList<>(cart.c());
        if (hasMatchingItem(item)) {
            Stream.of(items)
                    .forEach(basketItemUpdate ->  mergeMatchingItem(item, basketItemUpdate));
        } else {
            items.add(item);
        }
        cart.g(items);
    }

    /**
     * Drops the cart and clears both flags, returning to the state of a new instance.
     */
    public void reset() {
        cart = null;
        syncRequired = false;
        clearCartLoaded();
    }

    public CartModel getOrCreateCart() {
        if (cart == null) {
            cart = new CartModel("", 0, null, new ArrayList<>(), "", "", false);
        }
        return cart;
    }

    public List<BasketItemUpdate> getCartItems() {
        if (cart != null) {
            return cart.c();
        }
        // With no cart, an immutable empty list is returned, so callers must not add to it.
        return Collections.emptyList();
    }

    public void setCart(CartModel basketModelResponse) {
        this.cart = basketModelResponse;
        // Any value set here, including null, marks the cart as loaded.
        cartLoaded = true;
    }

    public void clearCartLoaded() {
        this.cartLoaded = false;
    }


    public void setSyncRequired(boolean syncRequired) {
        this.syncRequired = syncRequired;
    }

    public boolean isCartLoaded() {
        return cartLoaded;
    }
}
