/*
 * Holds the forced and soft update values for Android and iOS, read from JSON. The Android fields
 * are non-null types and the iOS fields are nullable.
 */
package app.config

import com.google.gson.annotations.SerializedName

data class ForceUpgrade(
    @SerializedName("forcedUpdateAndroid")
    val forcedUpdateAndroid: String,
    @SerializedName("softUpdateAndroid")
    val softUpdateAndroid: String,
    @SerializedName("softUpdateIos")
    val softUpdateIos: String?,
    @SerializedName("forcedUpdateIos")
    val forcedUpdateIos: String?
)
