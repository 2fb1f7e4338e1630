package entity

import com.google.gson.annotations.SerializedName

/**
 * Answer of the social login endpoints: the session tokens, the user and the social account used.
 */
data class LoginSocialEntity(
    @SerializedName("userId") val userId: String = "",
    @SerializedName("sessionToken") val sessionToken: String? = null,
    @SerializedName("displayName") val displayName: String = "",
    @SerializedName("access_token") val accessToken: String? = null,
    @SerializedName("refresh_token") val refreshToken: String? = null,
    @SerializedName("loginToken") val loginToken: String? = null,
    @SerializedName("mobileHandshake") val mobileHandshake: String? = null,
    @SerializedName("token_type") val tokenType: String? = null,
    @SerializedName("expires_in") val expiresIn: String? = null,
    @SerializedName("preferences") val preferences: Preferences? = null,
    @SerializedName("socialAccount") val socialAccount: SocialAccount? = null
) {
    /** The user's newsletter preference and service consents. */
    data class Preferences(
        @SerializedName("name") val name: String? = null,
        @SerializedName("helpfulServices") val helpfulServices: Boolean? = null,
        @SerializedName("postServices") val postServices: Boolean? = null
    )

    /** The social provider ("Apple", "Google", …) and its token. */
    data class SocialAccount(
        @SerializedName("provider") val provider: String? = null,
        @SerializedName("token") val token: String? = null
    )
}
