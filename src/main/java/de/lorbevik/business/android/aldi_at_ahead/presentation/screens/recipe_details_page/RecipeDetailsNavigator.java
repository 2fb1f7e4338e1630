package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_details_page;

public interface RecipeDetailsNavigator {

    /**
     * navigates back to recipes screen
     * */
    void navigateToRecipes();

    /**
     * navigates back to previous screen
     * */
    void navigateBack();

    /**
     * Shares a recipe
     */
    void shareRecipe(String shareText, String recipeContentDescription, String recipeImageUrl);

    /**
     * Takes no arguments, so the recipe to open must come from the navigator's own state.
     */
    void openRecipeDetails();
}
