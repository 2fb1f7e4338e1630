package request;

import com.google.gson.annotations.SerializedName;

/**
 * Body of a cart request that names only the user ("anonymous" for a guest).
 */
public class CartUserRequest {

    @SerializedName("userId")
    private final String userId;

    @SerializedName("isAnonymous")
    private final boolean isAnonymous;

    public CartUserRequest(String userId, boolean isAnonymous) {
        this.userId = userId;
        this.isAnonymous = isAnonymous;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isAnonymous() {
        return isAnonymous;
    }
}
