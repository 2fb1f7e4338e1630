package domain

/**
 * One value of a filter facet: the value sent with a filtered request, the option codes it stands
 * for and its display label. For a slider facet the value is a number.
 */
data class FacetValueData(
    val value: String,
    val options: List<String>,
    val label: String
)
