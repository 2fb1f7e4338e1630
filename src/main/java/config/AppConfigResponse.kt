package config

import configuration.ConfigItem

/**
 * The product sort options of the app configuration.
 */
data class AppConfigResponse(
    val items: List<ConfigItem>
)
