package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipes.recipes;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.ListingView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.CategoryViewModel;

/**
 * Screen contract of the recipes tab: a product/recipe listing (tiles, carousels, banners) plus the
 * recipe-specific navigation its presenter asks for.
 */
public interface RecipesView extends ListingView {

    /** Opens a category; categoryViewModel carries the loaded category, or an empty one with the error text. */
    void showCategory(@NonNull String id, @NonNull String name, @Nullable CategoryViewModel categoryViewModel);

    /** Opens the category screen of the given category id and name. */
    void openCategory(@NonNull String categoryId, @NonNull String categoryName);

    /** Opens the user's favourite recipes under the given title. */
    void openFavouriteRecipes(@NonNull String title);

    /** Hides the loading overlay a tile click put up, when the tile leads nowhere. */
    void hideLoadingOverlay();
}
