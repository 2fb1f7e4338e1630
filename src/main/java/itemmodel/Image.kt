package itemmodel

/**
 * A product image: its format (e.g. "product", "thumbnail"), address and width in pixels when
 * known.
 */
data class Image(
    val format: String,
    val url: String,
    val width: Int?
)
