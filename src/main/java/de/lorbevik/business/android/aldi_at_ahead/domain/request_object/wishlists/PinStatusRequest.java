package de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists;

import com.google.gson.annotations.SerializedName;

/**
 * Body of a pin status request: the user, the device's IP address and whether the user is
 * anonymous.
 */
public class PinStatusRequest {

    @SerializedName("userId")
    private final String userId;

    @SerializedName("ipAddress")
    private final String ipAddress;

    @SerializedName("isAnonymous")
    private final boolean anonymous;

    public PinStatusRequest(String userId, String ipAddress, boolean anonymous) {
        this.userId = userId;
        this.ipAddress = ipAddress;
        this.anonymous = anonymous;
    }

    public String getUserId() {
        return userId;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public boolean isAnonymous() {
        return anonymous;
    }
}
