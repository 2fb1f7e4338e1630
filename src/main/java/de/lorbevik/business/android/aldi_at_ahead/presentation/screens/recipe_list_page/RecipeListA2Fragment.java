/*
 * Recipe list screen opened from a search query; the query id serves as both the list id and the
 * default title. The toolbar and status bar are blue with a white title and icon. Search, result
 * and selection events go to SearchTracking. The blue status bar is reapplied after each
 * base-class hook that sets it to white (resume, reload and refresh). When the presenter reports
 * no results, totalCount chooses between a not-found message that names the query and a generic
 * no-suggestions banner.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ScreenStateViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ToolbarViewModel;
import de.lorbevik.business.android.aldi_hu.R;

import analytics2.SearchTracking;

public class RecipeListA2Fragment extends RecipeListFragment {

    /**
     * Returns a new instance of this fragment for the given query id.
     *
     * @param queryId - the query, also used as the title
     * @return a RecipeListA2Fragment for the given id
     */
    public static RecipeListA2Fragment newInstance(@NonNull String queryId) {
        RecipeListA2Fragment fragment = new RecipeListA2Fragment();
        Bundle args = new Bundle();
        // No box id key is written, so the base class passes null as mBoxId to the presenter.
        args.putString("ARGUMENT_LIST_ID", queryId);
        args.putString("ARGUMENT_CATEGORY_NAME", queryId); // same query used for title as default
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void openSearch(@NonNull String searchKey) {
        // Replaces the empty base implementation: only a tracking event is sent and no screen is
        // opened.
        SearchTracking.trackNullSearch("Search Recipes", searchKey);
    }

    @Override
    public void onResumeReload() {
        // The super call sets a white status bar, so the blue one has to be set after it.
        super.onResumeReload();
        setStatusBarColor(R.color.checkbox_blue_selected, false);
    }

    @Override
    public void onDataRefreshed() {
        super.onDataRefreshed();
        setStatusBarColor(R.color.checkbox_blue_selected, false);
    }

    @Override
    protected void setToolbarTitle(@NonNull String recipeType) {
        // The status bar is set before the toolbar, so every title change also restores the blue
        // bar.
        setStatusBarColor(R.color.checkbox_blue_selected, false);
        ToolbarViewModel viewModel = ToolbarViewModel.builder()
                .backgroundColor(R.color.checkbox_blue_selected)
                .title(recipeType)
                .titleColor(R.color.white)
                .navigationIcon(R.drawable.icon_arrow_left_white, getString(R.string.accessibility_back_button))
                .build();

        setupToolbar(viewModel);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The base onResume sets white only when the top child fragment is a RecipeListFragment;
        // this line then sets blue in every case.
        setStatusBarColor(R.color.checkbox_blue_selected, false);
    }

    @Override
    public void showTitle(@NonNull String name, boolean hasResults, int totalCount) {
        if(hasResults) {

            // With results, this matches the base fallback: server-error state and an empty
            // toolbar title.
            showEmptyRecipes();
            setToolbarTitle("");
        } else {
            // Example: totalCount 0 with query "soup" shows the not-found header, with "soup"
            // formatted into its label. Any nonzero count shows the generic suggestions text
            // without the query.
            if (totalCount == 0) {
                ScreenStateViewModel baseViewModelWithIdAndCTA = ScreenStateViewModel.builder()
                        .icon(R.drawable.ic_no_results)
                        .title(getString(R.string.recipelist_norecipesfound_header))
                        .description(getString(R.string.recipelist_norecipesfound_label, name))
                        .buttonText(getString(R.string.filters_noresult_button))
                        .build();
                bindViewModelWithBanner(baseViewModelWithIdAndCTA);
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

    @Override
    public void trackSearchResults(@Nullable String searchKey, int totalCount) {
        // Both events get the same totalCount; searchKey may be null, as the annotation allows.
        SearchTracking.trackInternalSearchRecipes(searchKey, totalCount);
        SearchTracking.trackShowAllRecipes(totalCount);
    }

    @Override
    public void trackRecipeSelected(@NonNull String recipeKey, int rank) {
        SearchTracking.trackProductResultClicked(recipeKey, rank);
    }
}
