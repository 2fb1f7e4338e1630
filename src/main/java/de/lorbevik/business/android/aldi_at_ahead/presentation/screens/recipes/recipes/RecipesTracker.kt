package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipes.recipes

/**
 * Analytics of the recipes tab that its presenter asks the screen for (as HomeRefreshView does for
 * the home screen); the recipes fragment implements it.
 */
interface RecipesTracker {

    /** Tracks the opening of a recipe category with the given title. */
    fun trackCategory(title: String)

    /**
     * The language the rate-app prompt and the overview page view use; blank while the rate-app
     * configuration is off. Setting it tracks the recipes overview page.
     */
    var rateAppLanguage: String
}
