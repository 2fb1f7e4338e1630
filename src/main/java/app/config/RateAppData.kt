package app.config

import com.google.gson.annotations.SerializedName

/**
 * Rate-app prompt settings; disabled when the key is missing. The prompt waits until the app has
 * been in use for daysAfterFirstUse days and comes at most once per daysBetweenPrompts days.
 */
data class RateAppData(
    @SerializedName("enabled") val isEnabled: Boolean = false,
    @SerializedName("daysAfterFirstUse") val daysAfterFirstUse: Int = 7,
    @SerializedName("daysBetweenPrompts") val daysBetweenPrompts: Int = 90
)
