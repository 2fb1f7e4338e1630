package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page;

/**
 * HiltInjectedFragment.injectFragment casts the object returned by generatedComponent() to this type.
 */
public interface RecipeListPageInjector {
    void inject(RecipeListFragment fragment);
}
