/*
 * Gson reads a single enabled switch from JSON.
 */
package app.config

import com.google.gson.annotations.SerializedName

/**
 * It is non-null with no default, so a missing key still leaves it false.
 */
data class PinRedemptionConfig(
    @SerializedName("enabled") val enabled: Boolean
)
