/*
 * Immutable Gson body for changing an existing cart entry: the owner fields, the new quantity and
 * the entry's service codes joined in one string.
 */
package request;

import com.google.gson.annotations.SerializedName;

/**
 * Body of a cart entry quantity change, with the codes of the entry's chosen services.
 */
public class UpdateEntryRequest {

    @SerializedName("userId")
    private final String userId;

    @SerializedName("isAnonymous")
    private final boolean isAnonymous;

    /**
     * Held as a primitive int, so Gson always writes it, as 0 when the caller passes 0; nothing
     * here checks the range.
     */
    @SerializedName("quantity")
    private final int quantity;

    @SerializedName("compositionCodes")
    private final String compositionCodes;

    public UpdateEntryRequest(String userId, boolean isAnonymous, int quantity, String compositionCodes) {
        this.userId = userId;
        this.isAnonymous = isAnonymous;
        this.quantity = quantity;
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

    public String getCompositionCodes() {
        return compositionCodes;
    }
}
