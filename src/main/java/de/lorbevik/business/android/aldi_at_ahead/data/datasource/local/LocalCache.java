package de.lorbevik.business.android.aldi_at_ahead.data.datasource.local;

import androidx.annotation.NonNull;

/**
 * Locally kept values of the current installation: the id of the stored cart.
 */
public interface LocalCache {

    /** The stored cart id, "" when there is none. */
    @NonNull
    String getCartId();

    void setCartId(@NonNull String cartId);

    /** Same as {@link #setCartId(String)}. */
    void saveCartId(@NonNull String cartId);

    void clearCartId();

    /** True when a non-empty cart id is stored. */
    boolean isCartStored();
}
