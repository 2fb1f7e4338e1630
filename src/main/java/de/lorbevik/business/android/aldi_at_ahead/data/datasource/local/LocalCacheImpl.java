/*
 * Keeps the cart id under one preference key. Reads fall back to "" so callers never see null, and
 * clearing removes the key. isCartStored tests the read value for emptiness, so a stored "" counts
 * as no cart.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource.local;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.utils.PreferenceStore;

/**
 * {@link LocalCache} over the app's {@link PreferenceStore}.
 */
public class LocalCacheImpl implements LocalCache {

    private static final String KEY_CART_ID = "local_cache_cart_id";

    @NonNull
    private final PreferenceStore store;

    public LocalCacheImpl(@NonNull PreferenceStore store) {
        this.store = store;
    }

    @NonNull
    @Override
    public String getCartId() {
        String cartId = store.getString(KEY_CART_ID, "");
        return cartId != null ? cartId : "";
    }

    @Override
    public void setCartId(@NonNull String cartId) {
        store.putString(KEY_CART_ID, cartId);
    }

    @Override
    public void saveCartId(@NonNull String cartId) {
        // Delegates so that both write paths use the same key.
        setCartId(cartId);
    }

    @Override
    public void clearCartId() {
        store.remove(KEY_CART_ID);
    }

    @Override
    public boolean isCartStored() {
        return !getCartId().isEmpty();
    }
}
