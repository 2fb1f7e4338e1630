package login

import com.google.gson.annotations.SerializedName

/** The backend's answer to a login or token refresh: the session's tokens and lifetime (s). */
data class LoginResponseEntity(
    @SerializedName("accessToken") val accessToken: String = "",
    @SerializedName("expiresIn") val expiresIn: Long = 0L,
    @SerializedName("refreshToken") val refreshToken: String = "",
    @SerializedName("tokenType") val tokenType: String = "",
    @SerializedName("loginToken") val loginToken: String = "",
    @SerializedName("mobileHandshake") val mobileHandshake: String = ""
)
