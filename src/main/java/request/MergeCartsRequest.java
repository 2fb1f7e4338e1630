/*
 * Immutable Gson body for merging two carts: the user fields identify the caller and the two guid
 * strings name the carts, each stored exactly as passed in.
 */
package request;

import com.google.gson.annotations.SerializedName;

/**
 * Body of a cart merge: the anonymous cart's guid is merged into the user's cart with the given guid.
 */
public class MergeCartsRequest {

    @SerializedName("userId")
    private final String userId;

    @SerializedName("isAnonymous")
    private final boolean isAnonymous;

    @SerializedName("anonymousCartGuid")
    private final String anonymousCartGuid;

    @SerializedName("toMergeCartGuid")
    private final String toMergeCartGuid;

    /**
     * Argument order matters: the third parameter is the anonymous cart's guid and the fourth the
     * target cart's guid, and both are Strings, so swapping them still compiles.
     */
    public MergeCartsRequest(String userId, boolean isAnonymous, String anonymousCartGuid, String toMergeCartGuid) {
        this.userId = userId;
        this.isAnonymous = isAnonymous;
        this.anonymousCartGuid = anonymousCartGuid;
        this.toMergeCartGuid = toMergeCartGuid;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isAnonymous() {
        return isAnonymous;
    }

    public String getAnonymousCartGuid() {
        return anonymousCartGuid;
    }

    public String getToMergeCartGuid() {
        return toMergeCartGuid;
    }
}
