package configuration

/**
 * A domain that web content may load.
 */
data class AllowedUrlRule(
    val domain: String
)
