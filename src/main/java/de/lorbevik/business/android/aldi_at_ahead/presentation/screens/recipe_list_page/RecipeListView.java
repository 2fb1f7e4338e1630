/*
 * Screen contract the recipe list presenter drives: loading and content states, the paged recipe
 * list, facet controls, category tags, titles and messages, plus navigation to a recipe's detail.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.Facet;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.PlaceholderListingItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ProductTag;

import java.util.List;

import app.screens.mvp.StoreStateView;

public interface RecipeListView extends StoreStateView {
    void hideFacetLoader();

    void setRefreshing(boolean isRefreshing);

    void showFacetSelection(@NonNull List<Facet> facetList);

    void setFacetsVisible(boolean facetsVisible);

    void openRecipeDetail(String code);

    void clearRecipes();

    void setInitialRecipes(@NonNull List<PlaceholderListingItem> recipeList);

    void setTotalCount(int totalCount);

    /**
     * The presenter passes the sum of selected counts across facets here.
     */
    void setSelectedFacet(int facetId);

    void setSavedRecipe(int selectedItem);

    void setCategories(@NonNull List<ProductTag> data);

    void showEmptyRecipes();

    void hideProgress();

    void displayMessage(@NonNull String message);

    void showFacetsWithTitle(@NonNull List<Facet> facetList, @NonNull String listId);

    void setRecipeList(@NonNull List<PlaceholderListingItem> recipeList);

    void resetRecipes();

    /**
     * The presenter passes the number of active facet query strings as facetCount and always false
     * for isFacetAvailable.
     */
    void showTitle(String listName, boolean isFacetAvailable, int facetCount);

    void hideEmptyView();

    void setFacetItems(@NonNull List<FacetItem> facetItemList);

    /**
     * The presenter passes the list size before the append and the number of appended items.
     */
    void setPageRange(int startIndex, int endIndex);
}
