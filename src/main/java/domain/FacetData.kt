package domain

/**
 * A filter facet of a product or recipe listing: its code, display name, kind and values.
 */
data class FacetData(
    val code: String,
    val name: String,
    val type: Type?,
    val values: List<FacetValueData>
) {
    enum class Type {
        CHECKBOX,
        RADIO,
        RATINGREVIEW,
        SLIDER
    }
}
