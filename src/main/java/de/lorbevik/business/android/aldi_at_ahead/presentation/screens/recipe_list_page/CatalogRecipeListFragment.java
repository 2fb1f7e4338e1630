/*
 * Recipe list screen that is built from a list id, a category name and an optional box id. It
 * shows a white toolbar with a back arrow and, when the presenter reports a title, chooses between
 * the server-error state and a no-suggestions banner. The base class reads the three bundle keys
 * written here in initViewFlipper and passes them to the presenter, so the key strings must match
 * those reads exactly.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page;

import android.os.Bundle;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ScreenStateViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ToolbarViewModel;
import de.lorbevik.business.android.aldi_hu.R;

public class CatalogRecipeListFragment extends RecipeListFragment {

    /**
     * Returns a new instance of this fragment for the given list.
     *
     * @param listId - the id of the list to show
     * @param categoryName - the name of the category to show
     * @return a CatalogRecipeListFragment for the given id
     */
    public static CatalogRecipeListFragment newInstance(@NonNull String listId, @NonNull String categoryName, String mBoxId) {
        // The keys match the strings RecipeListFragment.initViewFlipper reads. mBoxId is not
        // annotated, so it may be null, and the presenter then receives null as the box id.
        CatalogRecipeListFragment fragment = new CatalogRecipeListFragment();
        Bundle args = new Bundle();
        args.putString("ARGUMENT_LIST_ID", listId);
        args.putString("ARGUMENT_CATEGORY_NAME", categoryName);
        args.putString("ARGUMENT_MBOX_ID", mBoxId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setToolbarTitle(@NonNull String recipeType) {
        // Only the toolbar is set here. Unlike RecipeListA2Fragment, the status bar is left as the
        // base class set it (white).
        ToolbarViewModel viewModel = ToolbarViewModel.builder()
            .backgroundColor(R.color.white)
            .title(recipeType)
            .navigationIcon(R.drawable.ic_arrow_left, getString(R.string.accessibility_back_button))
            .build();

        setupToolbar(viewModel);
    }

    @Override
    public void showTitle(String name, boolean hasResults, int totalCount) {
        // When hasResults is true, this path shows the server-error state and clears the toolbar
        // title. Otherwise it binds a banner with a fixed title, description and button; name and
        // totalCount are not used in either branch.
        if(hasResults) {
            showEmptyRecipes();
            setToolbarTitle("");
        } else {
            ScreenStateViewModel baseViewModelWithIdAndCTA = ScreenStateViewModel.builder()
                .icon(R.drawable.ic_no_results)
                .title(getString(R.string.search_norecipesuggestionstitle_label))
                .description(getString(R.string.search_norecipesuggestionsdesc_label))
                .buttonText(getString(R.string.filters_noresult_button))
                .build();
            bindViewModelWithBanner(baseViewModelWithIdAndCTA);
        }
    }

}
