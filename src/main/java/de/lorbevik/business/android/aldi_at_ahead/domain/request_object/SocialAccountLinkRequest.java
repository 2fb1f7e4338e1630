/*
 * Request object that links a social network login to an e-mail account: the social user id,
 * network name and access token together with the account e-mail and password, all set once in the
 * constructor. Only the e-mail can be read back, through getEmail; the other values are only read
 * by Gson through the annotated names.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class SocialAccountLinkRequest {
    
    @SerializedName("socialUid")
    @NonNull
    private String socialUId;
    
    @SerializedName("socialNetwork")
    @NonNull
    private String socialNetwork;
    
    @SerializedName("socialAccessToken")
    @NonNull
    private String socialAccessToken;

    @SerializedName("email")
    @NonNull
    private String email;

    @SerializedName("password")
    @NonNull
    private String password;

    public SocialAccountLinkRequest(
            @NonNull String socialUId,
            @NonNull String socialNetwork,
            @NonNull String socialAccessToken,
            @NonNull String email,
            @NonNull String password) {

        this.socialUId = socialUId;
        this.socialNetwork = socialNetwork;
        this.socialAccessToken = socialAccessToken;
        this.email = email;
        this.password = password;
    }

    @NonNull
    public String getEmail() {
        return email;
    }
}
