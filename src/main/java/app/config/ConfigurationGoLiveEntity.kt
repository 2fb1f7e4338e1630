package app.config

import com.google.gson.annotations.SerializedName
import settings.model.FeatureFlags

/**
 * The go-live part of the app configuration: which parts of the shop are live.
 */
data class ConfigurationGoLiveEntity(
    @SerializedName("otherConfiguration")
    val otherConfiguration: FeatureFlags? = null,

    @SerializedName("goLiveFlags")
    val goLiveFlags: GoLiveFlags? = null,

    @SerializedName("newsletter")
    val newsLetterCheckBoxConfig: CustomerInfo? = null

    // The shop section: guest rights, basket and rating switches, product document types.
    , @SerializedName("shopConfiguration")
    val shopConfiguration: ShopConfigurationEntity? = null
)
