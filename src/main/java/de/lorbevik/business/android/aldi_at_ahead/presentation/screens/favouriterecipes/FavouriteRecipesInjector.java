package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.favouriterecipes;

/**
 * Definition of the FavouriteRecipes Injector.
 *
 */
public interface FavouriteRecipesInjector {
    /**
     * BaseHiltFragment casts its generated component to this type to inject the fragment.
     */
    void inject(FavouriteRecipesFragment fragment);


}
