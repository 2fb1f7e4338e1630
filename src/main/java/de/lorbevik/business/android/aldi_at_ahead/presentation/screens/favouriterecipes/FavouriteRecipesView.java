/*
 * Contract that the favourite-recipes screen implements so a presenter can drive it. It covers
 * full and paged recipe lists, favourites, ranged removals, loading, refresh, error, offline and
 * empty states, toasts and a recipe count, on top of the StoreStateView callbacks.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.favouriterecipes;

import androidx.annotation.NonNull;

import app.screens.mvp.StoreStateView;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.PlaceholderListingItem;

import java.util.List;

public interface FavouriteRecipesView extends StoreStateView {


    void showEmptyState();

    void showRecipes(int page, int i, @NonNull List<? extends PlaceholderListingItem> recipes);

    void showFavouriteRecipes(@NonNull List<? extends PlaceholderListingItem> favouriteRecipes);

    void showError(String errorMessage);

    void showNoConnection();

    void showToast(String toast_message);

    void showLoading();

    void hideLoading();

    void appendRecipes(int page, int i, @NonNull List<? extends PlaceholderListingItem> moreRecipes);

    void removeRecipes(int positionStart, int removedCount, @NonNull List<? extends PlaceholderListingItem> recipes);


    void setRefreshing(boolean refreshing);

    void showRecipeCount(int recipeListingSize);

}
