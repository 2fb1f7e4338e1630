/*
 * Top-level app configuration with runtime and go-live sections, both nullable, so either may be
 * absent.
 */
package app.config

import com.google.gson.annotations.SerializedName

data class ConfigurationEntity(
    @SerializedName("configurationRuntime")
    val runtimeConfiguration: ConfigurationRuntimeEntity?,

    @SerializedName("configurationGolive")
    val configurationGoLive: ConfigurationGoLiveEntity?
)
