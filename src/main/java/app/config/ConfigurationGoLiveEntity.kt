package app.config

import com.google.gson.annotations.SerializedName

/**
 * Only the newsletter block is declared nullable; otherConfiguration is expected present.
 */
internal data class ConfigurationGoLiveEntity(
    @SerializedName("otherConfiguration")
    val otherConfiguration: FeatureFlags,

    @SerializedName("newsletter")
    val newsLetterCheckBoxConfig: CustomerInfo?
)
