package app.config

import com.google.gson.annotations.SerializedName

/**
 * Rate-app prompt settings; disabled when the key is missing.
 */
data class RateAppData(
    @SerializedName("enabled") val isEnabled: Boolean = false
)
