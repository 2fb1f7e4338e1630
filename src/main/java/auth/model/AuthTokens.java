/*
 * Holds one sign-in result: the user's id, access and refresh tokens with their token type, a
 * login token, a mobile handshake value and whether the account is social. Gson fills the fields
 * through their serialized names, and the class offers only read access afterwards.
 */
package auth.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class AuthTokens {

    @SerializedName("userId")
    @NonNull
    private String userId;

    @SerializedName("accessToken")
    @NonNull
    private String accessToken;

    @SerializedName("tokenType")
    @NonNull
    private String tokenType;

    @SerializedName("refreshToken")
    @NonNull
    private String refreshToken;

    @SerializedName("mobileHandshake")
    @NonNull
    private String mobileHandshake;

    /**
     * Has no serialized name, so Gson maps it by the field name itself.
     */
    private boolean socialUser;

    @SerializedName("loginToken")
    @NonNull
    private String loginToken;

    public AuthTokens(@NonNull String userId,
                      @NonNull String accessToken,
                      @NonNull String tokenType,
                      @NonNull String refreshToken,
                      @NonNull String loginToken,
                      @NonNull String mobileHandshake,
                      boolean socialUser) {
        this.userId = userId;
        this.accessToken = accessToken;
        this.tokenType = tokenType;
        this.refreshToken = refreshToken;
        this.mobileHandshake = mobileHandshake;
        this.socialUser = socialUser;
        this.loginToken = loginToken;
    }

    @NonNull
    public String getAccessToken() {
        return accessToken;
    }

    @NonNull
    public String getLoginToken() {
        return loginToken;
    }

    @NonNull
    public String getMobileHandshake() {
        return mobileHandshake;
    }

    @NonNull
    public String getRefreshToken() {
        return refreshToken;
    }

    @NonNull
    public String getTokenType() {
        return tokenType;
    }

    @NonNull
    public String getUserId() {
        return userId;
    }

    public boolean isSocialUser() {
        return socialUser;
    }
}
