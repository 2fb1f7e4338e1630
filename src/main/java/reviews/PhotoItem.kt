package reviews

/**
 * One photo attached to a review: its details hold the picture's source, whose URL the photo grid
 * loads. A photo without a source or URL is shown without an image.
 */
data class PhotoItem(
    val details: Details
) {
    data class Details(
        val caption: String? = null,
        val source: Source? = null
    )

    data class Source(
        val url: String? = null
    )
}
