/*
 * Immutable JSON body for adding a product to a cart, written by Gson under the keys in each
 * @SerializedName; the getters only return the values given to the constructor.
 */
package request;

import com.google.gson.annotations.SerializedName;

/**
 * Body of a new cart entry: the product, its quantity and the codes of its chosen services.
 */
public class AddEntryRequest {

    @SerializedName("userId")
    private final String userId;

    @SerializedName("isAnonymous")
    private final boolean isAnonymous;

    @SerializedName("quantity")
    private final int quantity;

    @SerializedName("productCode")
    private final String productCode;

    /**
     * The service codes travel as one String rather than a list, so a caller with several codes
     * must join them into this string before construction.
     */
    @SerializedName("compositionCodes")
    private final String compositionCodes;

    /**
     * Nothing is checked here: a null code or a zero or negative quantity is stored exactly as
     * given.
     */
    public AddEntryRequest(String userId, boolean isAnonymous, int quantity, String productCode, String compositionCodes) {
        this.userId = userId;
        this.isAnonymous = isAnonymous;
        this.quantity = quantity;
        this.productCode = productCode;
        this.compositionCodes = compositionCodes;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isAnonymous() {
        return isAnonymous;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getCompositionCodes() {
        return compositionCodes;
    }
}
