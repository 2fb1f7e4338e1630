package configuration

/**
 * A product sort option: key is the sort code, value its label.
 */
data class ConfigItem(
    val key: String,
    val value: String
)
