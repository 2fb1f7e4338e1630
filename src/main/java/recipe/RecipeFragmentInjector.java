package recipe;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_details_page.RecipeDetailsPageFragment;

/**
 * Injector of the recipe details screen (the recipe fragment of a recipes tab); the fragment
 * component implements it.
 */
public interface RecipeFragmentInjector {
    void inject(RecipeDetailsPageFragment fragment);
}
