/*
 * Declares one method, inject, that receives a RecipeDetailsPageFragment to be injected.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_details_page;

public interface RecipeDetailsPageInjector {
  public void inject(RecipeDetailsPageFragment fragment);
}
