package request;

import com.google.gson.annotations.SerializedName;

/**
 * Body of a request for all carts of a user.
 */
public class CartsRequest {

    @SerializedName("userId")
    private final String userId;

    public CartsRequest(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
