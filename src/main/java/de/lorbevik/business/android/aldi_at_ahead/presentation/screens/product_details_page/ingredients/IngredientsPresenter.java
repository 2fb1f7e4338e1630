/*
 * Presenter of the ingredients page. It checks the text the fragment passes in and tells the view
 * either to display it or to render ContentState.EMPTY.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ingredients;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.AppStartupInteractor;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils;

import javax.inject.Inject;

/**
 * Shows the ingredients the page was opened with, or the empty state when there are none.
 */
public class IngredientsPresenter extends BasePresenter<IngredientsView, AppStartupInteractor> {

    @Inject
    IngredientsPresenter(@NonNull IngredientsView view, @NonNull AppStartupInteractor interactor) {
        super(view, interactor);
    }

    public void loadIngredients(@Nullable String ingredients) {
        // The trim check adds whitespace-only input to the empty case: for example, "  \n" renders
        // EMPTY. isNullOrEmpty runs first, so trim is never reached with null.
        if (TextFormatUtils.isNullOrEmpty(ingredients) || ingredients.trim().isEmpty()) {
            applyToView(view -> view.renderState(ContentState.EMPTY));
        } else {
            applyToView(view -> view.showIngredients(ingredients));
        }
    }
}
