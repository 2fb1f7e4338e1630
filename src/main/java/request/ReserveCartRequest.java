package request;

import com.google.gson.annotations.SerializedName;

/**
 * Body of a checkout reservation: an anonymous cart is named by its guid, a user's cart by its code.
 */
public class ReserveCartRequest {

    @SerializedName("userId")
    private final String userId;

    @SerializedName("cartGuid")
    private final String cartGuid;

    @SerializedName("cartCode")
    private final String cartCode;

    @SerializedName("isAnonymous")
    private final boolean isAnonymous;

    public ReserveCartRequest(String userId, String cartGuid, String cartCode, boolean isAnonymous) {
        this.userId = userId;
        this.cartGuid = cartGuid;
        this.cartCode = cartCode;
        this.isAnonymous = isAnonymous;
    }

    public String getUserId() {
        return userId;
    }

    public String getCartGuid() {
        return cartGuid;
    }

    public String getCartCode() {
        return cartCode;
    }

    public boolean isAnonymous() {
        return isAnonymous;
    }
}
