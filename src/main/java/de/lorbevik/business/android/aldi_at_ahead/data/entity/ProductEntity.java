package de.lorbevik.business.android.aldi_at_ahead.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A product reference as it appears in carousels and shopping lists: its code (product id) and
 * a quantity.
 */
public class ProductEntity {

    @SerializedName("code")
    private String code;

    @SerializedName("quantity")
    private int quantity;

    public ProductEntity(String code, int quantity) {
        this.code = code;
        this.quantity = quantity;
    }

    public String getCode() {
        return code;
    }

    /** Same as {@link #getCode()}. */
    public String getProductId() {
        return code;
    }

    public int getQuantity() {
        return quantity;
    }
}
