package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ingredients;

import androidx.annotation.NonNull;

import app.screens.mvp.StoreStateView;

/**
 * The ingredients page: the product's ingredients text (HTML allowed); without one, the page's
 * empty state.
 */
public interface IngredientsView extends StoreStateView {

    void showIngredients(@NonNull String ingredients);
}
