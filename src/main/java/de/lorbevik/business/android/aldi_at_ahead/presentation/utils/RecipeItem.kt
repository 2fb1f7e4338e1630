package de.lorbevik.business.android.aldi_at_ahead.presentation.utils

/**
 * Where on the recipe details page a product added to the basket comes from.
 */
enum class RecipeItem {
    RECOMMENDEDWINE,
    RECOMMENDEDPRODUCT,
    PRODUCTINRECIPE
}
