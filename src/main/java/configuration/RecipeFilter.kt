package configuration

/**
 * A recipe sort option: key is the sort code, value its label.
 */
data class RecipeFilter(
    val key: String,
    val value: String
)
