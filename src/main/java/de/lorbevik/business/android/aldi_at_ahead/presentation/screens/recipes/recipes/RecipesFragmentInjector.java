package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipes.recipes;

/**
 * The component object is cast to this type in BaseRecipesFragment.injectIfNeeded, so that object
 * must implement it.
 */
public interface RecipesFragmentInjector {
    void inject(RecipesFragment fragment);
}
