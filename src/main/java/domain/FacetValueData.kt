package domain

/**
 * One value of a filter facet: the value sent with a filtered request, the option codes it stands
 * for, its display label and whether the request that gave it had chosen it. For a slider facet
 * the value is a number.
 */
data class FacetValueData @JvmOverloads constructor(
    val value: String,
    val options: List<String>,
    val label: String,
    val selected: Boolean = false
)
