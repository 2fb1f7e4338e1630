package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.favouriterecipes;

import dagger.MembersInjector;

/**
 * Definition of the FavouriteRecipesMembers Injector.
 *
 */
public final class FavouriteRecipesMembersInjector implements MembersInjector<FavouriteRecipesFragment> {

    /**
     * Always throws; callers must use injectPresenter instead.
     */
    @Override
    public void injectMembers(FavouriteRecipesFragment instance) {
        // Injection is done through the static method below.
        throw new UnsupportedOperationException();
    }

    /**
     * Writes the package-private presenter field directly, so this class must stay in the
     * fragment's package.
     */
    public static void injectPresenter(FavouriteRecipesFragment instance,
                                       FavouriteRecipesPresenter presenter) {
        instance.presenter = presenter;
    }
}
