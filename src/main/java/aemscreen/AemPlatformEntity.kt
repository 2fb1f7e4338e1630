package aemscreen

import com.google.gson.annotations.SerializedName

/**
 * The texts of a screen for one platform ("ANDROID", "IOS"); each field is a one-entry map of
 * text key to text.
 */
data class AemPlatformEntity(
    @SerializedName("platform") val platform: String?,
    @SerializedName("fields") val fields: List<Map<String, String>> = emptyList()
)
