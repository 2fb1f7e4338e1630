/*
 * Gson reads the slider's two settings from JSON.
 */
package app.config

import com.google.gson.annotations.SerializedName

/**
 * Neither has a default, so a missing key leaves its value null.
 */
data class HeroSliderConfig(
    @SerializedName("enabled") val enabled: Boolean?,
    @SerializedName("interval") val interval: String?
)
