/*
 * JSON body for deleting a cart entry that carries only the cart owner, userId plus the
 * isAnonymous flag; the entry itself is not named in this body.
 */
package request;

import com.google.gson.annotations.SerializedName;

/**
 * Body of a cart entry deletion.
 */
public class DeleteEntryRequest {

    @SerializedName("userId")
    private final String userId;

    @SerializedName("isAnonymous")
    private final boolean isAnonymous;

    public DeleteEntryRequest(String userId, boolean isAnonymous) {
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
