/*
 * Holds the Gson-mapped result of a cart update: the resulting entry, its quantity and the amount
 * added. The shared DELETED_RESPONSE marks a removal and carries no entry.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import app.cart.model.CartEntry;

public class CartUpdateResponse {

    /**
     * Sentinel for quantityAdded. DELETED_RESPONSE carries quantity 0, quantityAdded -1 and a null
     * entry, so a caller can spot a deletion by that -1 or by comparing against the shared
     * instance.
     */
    private static final int WAS_DELETED = -1;
    public static final CartUpdateResponse DELETED_RESPONSE = new CartUpdateResponse(0, WAS_DELETED, null);

    @Nullable
    @SerializedName("entry")
    private CartEntry entry;

    @SerializedName("quantity")
    private int quantity;

    @SerializedName("quantityAdded")
    private int quantityAdded;

    private CartUpdateResponse(int quantity, int quantityAdded, @Nullable CartEntry entry) {
        this.quantity = quantity;
        this.quantityAdded = quantityAdded;
        this.entry = entry;
    }

    @Nullable
    public CartEntry getEntry() {
        return entry;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getQuantityAdded() {
        return quantityAdded;
    }
}
