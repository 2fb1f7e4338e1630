/*
 * Holds one in-memory cart behind a lazily created singleton, plus two flags: whether a cart came
 * from setCart and whether a sync is needed. addToCart makes sure a cart exists. It then either
 * refreshes the product details of entries with the same product code or appends the item, and
 * writes the list back. reset drops the cart and clears both flags.
 */
package de.lorbevik.business.android.aldi_at_ahead.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.annimon.stream.Stream;
import basket.BasketItemUpdate;
import cart.CartModel;

public class CartManager {

    static CartManager instance;

    public boolean isSyncRequired() {
        return syncRequired;
    }

    private boolean syncRequired = false;

    private CartModel cart;

    /**
     * True only after setCart. reset and clearCartLoaded set it back to false, and getOrCreateCart
     * never sets it.
     */
    private boolean cartLoaded = false;


    private CartManager() {
    }

    public static CartManager getInstance() {
        if (instance == null) {
            instance = new CartManager();
        }
        return instance;
    }

    /**
     * Scans the cart's current entries, not the copy made in addToCart. Both hold the same entry
     * objects at that point.
     */
    private boolean hasMatchingItem(BasketItemUpdate item) {
        return Stream.of(cart.getEntries())
                .filter(basketItemUpdate -> isSameProduct(item, basketItemUpdate))
                .findFirst().isPresent();
    }

    /**
     * Replaces basketItemUpdate's product details with the item's when the codes match. Quantity
     * and the other entry fields stay as they were.
     */
    private static void mergeMatchingItem(BasketItemUpdate item, BasketItemUpdate basketItemUpdate) {
        boolean equals = basketItemUpdate.getProductDetails().getCode().contentEquals(item.getProductDetails().getCode());
        if (equals) {
            basketItemUpdate.setProductDetails(item.getProductDetails());
        }
    }

    private static boolean isSameProduct(BasketItemUpdate item, BasketItemUpdate basketItemUpdate) {
        // A null item or null product details on either side counts as no match.
        return basketItemUpdate != null && basketItemUpdate.getProductDetails() != null && item != null && item.getProductDetails() != null && basketItemUpdate.getProductDetails().getCode().contentEquals(item.getProductDetails().getCode());
    }

    /**
     * Works on a copy of the list and passes it to cart.setEntries. The entries are shared with the
     * original, so a merge changes them in place. An item with no match is appended instead.
     */
    public void addToCart(BasketItemUpdate item) {
        getOrCreateCart();
        List<BasketItemUpdate> items = new ArrayList<>(cart.getEntries());
        if (hasMatchingItem(item)) {
            Stream.of(items)
                    .forEach(basketItemUpdate ->  mergeMatchingItem(item, basketItemUpdate));
        } else {
            items.add(item);
        }
        cart.setEntries(items);
    }

    public void reset() {
        cart = null;
        syncRequired = false;
        clearCartLoaded();
    }

    public CartModel getOrCreateCart() {
        if (cart == null) {
            // Starts an empty cart whose entry list is mutable, so addToCart can copy it and add
            // to it.
            cart = new CartModel("", 0, null, new ArrayList<>(), "", "", false);
        }
        return cart;
    }

    public List<BasketItemUpdate> getCartItems() {
        if (cart != null) {
            return cart.getEntries();
        }
        return Collections.emptyList();
    }

    public void setCart(CartModel basketModelResponse) {
        this.cart = basketModelResponse;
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
