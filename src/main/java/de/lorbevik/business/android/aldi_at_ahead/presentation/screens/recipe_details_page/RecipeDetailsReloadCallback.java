/*
 * Toolbar action handler for the recipe details page that turns a tap on the right toolbar icon
 * into a presenter.dismissHint call.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_details_page;

import base.BaseFragment;
import app.databinding.RecipeDetailsPageBinding;

class RecipeDetailsReloadCallback extends BaseFragment<RecipeDetailsPageBinding>.ToolbarActions {
    final RecipeDetailsPageFragment fragment;

    RecipeDetailsReloadCallback(RecipeDetailsPageFragment fragment) {
        // ToolbarActions is an inner class of BaseFragment, so the outer fragment instance must be
        // bound with this qualified super call.
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onRightIconClicked() {
       // Reaches the fragment's package-private presenter directly, so it must already have been
       // injected.
       fragment.presenter.dismissHint();
    }
}
