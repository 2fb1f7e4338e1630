package de.lorbevik.business.android.aldi_at_ahead.domain.request_object;

import com.google.gson.annotations.SerializedName;

/**
 * The "mobilePlatform" object of a ClientContextRequest: the platform kind and its OS version.
 */
public class OsInfoRequest {

    @SerializedName("platformType")
    private String platformType;

    @SerializedName("version")
    private String version;

    public OsInfoRequest(String platformType, String version) {
        this.platformType = platformType;
        this.version = version;
    }
}
