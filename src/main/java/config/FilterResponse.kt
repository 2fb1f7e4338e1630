package config

import configuration.RecipeFilter

/**
 * The recipe sort options of the app configuration.
 */
data class FilterResponse(
    val items: List<RecipeFilter>
)
