/*
 * Request object with a social user id, network name and access token, set once by the constructor
 * and not readable through any getter in this class.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class SocialCredentials {

    /**
     * Network names a caller can pass as socialNetwork.
     */
    public static final String FACEBOOK = "Facebook";
    public static final String TWITTER = "Twitter";

    @SerializedName("socialUid")
    @NonNull
    private String socialUId;

    @SerializedName("socialNetwork")
    @NonNull
    private String socialNetwork;

    @SerializedName("socialAccessToken")
    @NonNull
    private String socialAccessToken;

    public SocialCredentials(
            @NonNull String socialUId,
            @NonNull String socialNetwork,
            @NonNull String socialAccessToken) {

        this.socialUId = socialUId;
        this.socialNetwork = socialNetwork;
        this.socialAccessToken = socialAccessToken;
    }
}
