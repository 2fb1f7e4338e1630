/*
 * Callbacks the recipe list presenter uses for tracking, reporting saved-state changes and opening
 * search, kept separate from the view interface.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page;

public interface RecipeListNavigator {
    void trackListView(String name, String productCode, String productList);

    void setRecipeSaved(String code, boolean isSaved);

    void trackSearchResults(String key, int total);

    void openSearch(String sessionToken);

    void trackRecipeSelected(String code, int position);
}
