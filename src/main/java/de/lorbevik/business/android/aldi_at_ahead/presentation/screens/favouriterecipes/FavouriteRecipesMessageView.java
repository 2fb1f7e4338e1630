package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.favouriterecipes;

/**
 * Definition of the FavouriteRecipes MessageView.
 */
public interface FavouriteRecipesMessageView {

    /**
     * Shows one message at a time; hideMessage removes it again.
     */
    void showMessage(String message);

    void hideMessage();
}
