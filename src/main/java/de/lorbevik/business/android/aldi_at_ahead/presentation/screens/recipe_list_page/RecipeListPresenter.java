/*
 * Drives a paged recipe list screen. It loads category filters and session configuration, requests
 * pages of recipes through the interactor, and pushes results, facets and loading states to the
 * view. Requests from the public entry points go through loadRecipes. Each response returns to
 * onPageLoaded, which passes a non-empty page to appendPage and handles an empty one itself. The
 * recipes list, the facet lists, the selected category and pageInfo are state shared by these
 * callbacks, so the public methods that restart at page 0 clear recipes first. initialize must run
 * before the others, since it sets listId and rejects a null one.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.config.RateAppData;

import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.RecipeListRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.WishlistRequest;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.FilterUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.Facet;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.RangeFacetViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.PlaceholderListingItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.PageInfo;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ProductResult;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ProductTag;
import de.lorbevik.business.android.aldi_at_ahead.utils.ObjectUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils;

import configuration.ConfigurationModel;
import config.FilterResponse;
import configuration.RecipeFilter;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import rateapp.RateAppUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

import view.WishlistView;

public class RecipeListPresenter extends BasePresenter<RecipeListView, WishlistView> {

    private final RecipeListNavigator navigator;

    /**
     * Category tags from the last page that matched a configured filter, renamed to the filter's
     * value; stays null until applyCategoryFilter finds at least one match.
     */
    @Nullable
    private List<ProductTag> categories = null;
    /**
     * Facets returned while no facet query is active, or as set by setFacets and filterFacets;
     * restoreView prefers this list.
     */
    private List<Facet> facets = new ArrayList<>();
    /**
     * Facets returned while a facet query is active; cleared when a page loads with no query, and
     * summed into selectedFacetId.
     */
    private List<Facet> selectedFacets = new ArrayList<>();
    /**
     * Range facets from setFacets that have values; their chosen min and max are copied onto
     * matching facets in each loaded page.
     */
    private List<RangeFacetViewModel> listingFacets = new ArrayList<>();
    /**
     * Non-empty query strings of the selected facets, joined with colons into the page request; an
     * empty list means no facet filter.
     */
    private List<String> facetTags = new ArrayList<>();
    @Nullable
    private String selectedCategoryId = null;
    @NonNull
    private List<PlaceholderListingItem> recipes = new ArrayList<>();
    @Nullable
    private PageInfo pageInfo;
    private String listId;
    private String listName;
    /**
     * Screen name read from the interactor in initialize; sent with list-view tracking only when
     * personalization is enabled.
     */
    private String sessionToken = "";

    /**
     * True while a load started by selectCategory is in flight; suppresses openSearch and
     * search-result tracking for that load, and is cleared once a page or retry renders.
     */
    private boolean isReloading = false;
    /**
     * Set when loading a page fails; renderPage then shows the error message instead of the empty
     * state.
     */
    private boolean isErrorShown = false;

    /**
     * Category filters from onFilterLoaded; the first key becomes the default category, and the
     * keys decide which product tags count as categories.
     */
    private List<RecipeFilter> filterList;
    private List<FacetItem> facetItems = new ArrayList<>();

    /**
     * Holds the sum of selected counts across selectedFacets, e.g. counts 2 and 1 give 3.
     */
    private int selectedFacetId;
    /**
     * Sort settings from setFacets, passed on when building facet items and updating facet
     * selection.
     */
    private String sortKey;
    private String sortDirection;

    // Rate App Variables
    @NonNull
    private final RateAppUtil rateAppManager;
    /**
     * Rate-app data, counter and last display time are cached by onSessionLoaded and read by
     * checkRateApp; all stay null until the session config arrives.
     */
    private RateAppData rateAppInfo;
    Long rateAppCounter;
    Long lastRateAppTime;

    /**
     * Set by {@link #initialize}, so that the next {@link #loadSavedRecipes()} call does not reload the saved state.
     */
    private boolean pendingInitialLoad;
    /**
     * Personalization flag from the session config; decides whether sessionToken is sent with
     * list-view tracking.
     */
    private boolean isPersonalized;

    @Inject
    RecipeListPresenter(@NonNull RecipeListView view,
                        @NonNull WishlistView interactor,
                        RecipeListNavigator navigator,
                        @NonNull RateAppUtil rateAppUtil) {
        super(view, interactor);
        this.navigator = navigator;
        rateAppManager = rateAppUtil;
    }

    /**
     * Runs the action on the attached view; dropped once the view is detached (see applyToView).
     */
    private void withView(ViewAction<RecipeListView> action) {
        applyToView(action);
    }

    /**
     * Falls back to an empty string because displayMessage takes a non-null message.
     */
    private static void showMessage(String message, RecipeListView view) {
        view.displayMessage(ObjectUtils.firstNonNull(message, ""));
    }

    /**
     * Re-renders the given page index after a failed load; the reload flag is cleared so later
     * loads track and open search again.
     */
    private void reloadPage(int pageIndex) {
        withView(view -> renderPage(pageIndex, view));
        isReloading = false;
    }

    /**
     * Handles every successful page response. Category tags and facets are merged first, so the
     * sums and facet items below use this response's state. A non-empty listing is appended; an
     * empty one shows the first-page header, title and facet visibility instead.
     */
    private void onPageLoaded(ProductResult products) {
        withView(RecipeListPresenter::startLoading);
        withView(RecipeListView::hideEmptyView);

        applyCategoryFilter(products.getTags());
        // With a facet query active, the response's filters become selectedFacets and facets keeps
        // the unfiltered set; without one, the response replaces facets and any stale selection is
        // dropped.
        if (!facetTags.isEmpty()) {
            List<Facet> filterFacet = applySavedFacets(products.getFilters());
            selectedFacets = new ArrayList<>(filterFacet);
        } else {
            if (CollectionUtils.isNotEmpty(selectedFacets)) {
                selectedFacets.clear();
            }
            facets = applySavedFacets(products.getFilters());
        }
        pageInfo = products.getBrand();
        // Sum of selected counts, e.g. facets with 2 and 1 selected values give 3; passed to the
        // view as the selected facet total.
        selectedFacetId = Stream.of(selectedFacets)
                .map(Facet::getSelectedCount)
                .collect(Collectors.summingInt(count -> unboxInteger(count)));

        if (CollectionUtils.isNotEmpty(products.getListings())) {
            appendPage(products, products.getMessage());
            updateListVisibility();
        } else {

            showFirstPage(products, selectedFacetId);
            updateListVisibility();
            withView(view -> showListTitle(products, view));
            withView(this::showEmptyMessage);
            withView(this::showContentState);
            withView(view -> showListHeader(products, view));

            // An empty result with a message opens search with that message, except during a
            // category reload.
            if (!isReloading && products.getMessage() != null) {
                navigator.openSearch(products.getMessage());
            }
        }

        // Cleared here rather than when loading starts, so the flag covers one response.
        isReloading = false;
    }

    private static boolean matchesFilter(List<ProductTag> tagList, RecipeFilter filter) {
        return Stream.of(tagList).anyMatch(t -> isSameFilter(filter, t));
    }

    /**
     * Mutates the original tag's name before copying, so the tag in the response also carries the
     * filter value.
     */
    private static void applyFilterTo(RecipeFilter filter, List localList, ProductTag productTag) {
        if (filter.getKey().equals(productTag.getCode())) {
            productTag.setName(filter.getValue());
            localList.add(new ProductTag(productTag.getCode(), productTag.getName(), productTag.isSelected()));
        }
    }

    /**
     * Clears the shared facetItems list and lets FilterUtils rebuild it from the given facets with
     * the current sort settings; the caller stores the result back in facetItems.
     */
    private List<FacetItem> buildFacetItems(@NonNull List<Facet> facets) {
        if (!facetItems.isEmpty()) {
            facetItems.clear();
        }
        return FilterUtils.INSTANCE.buildRecipeFilters(facets, facetItems, sortKey, sortDirection);
    }

    /**
     * Restores range selections on a fresh facet list: each RangeFacetViewModel gets min and max
     * from the listing facet with the same id. Facets are changed in place and the same list is
     * returned; with no listing facets nothing is touched.
     */
    private List<Facet> applySavedFacets(@NonNull List<Facet> facets) {
        if (listingFacets.isEmpty()) {
            return facets;
        }
        Stream.of(facets)
                .filter(f -> isListing(f))
                .forEach(this::syncFacetState);

        return facets;
    }

    /**
     * Success path of the save call. It flips the saved flag, and only when the recipe became
     * saved does it mark it in the view, check the rate-app prompt and hand its code to the
     * interactor. The navigator is told about both saving and unsaving.
     */
    private void toggleSaved(PlaceholderListingItem recipe, int index) throws Exception {
        recipe.setSaved(!recipe.isSaved());
        if (recipe.isSaved()) {
            withView(view -> showSavedState(index, view));
            checkRateApp();
            interactor.setSelection(Collections.singletonList(recipe.getCode()));
        }

        navigator.setRecipeSaved(recipe.getCode(), recipe.isSaved());
    }

    /**
     * Requests one page for the current list, category and facet query. Tags join with colons,
     * e.g. [a, b] becomes "a:b", and an empty join is sent as null; failures carry the page number
     * so the retry re-renders the same page.
     */
    private void loadRecipes(int pageNumber) {
        String joinedValue = Stream
                .of(facetTags)
                .collect(Collectors.joining(":"));

        RecipeListRequest request = new RecipeListRequest(listId, "",
                selectedCategoryId, joinedValue.isEmpty() ? null : joinedValue, pageNumber, false);

        interactor.loadMabeItems(request,
                this::onPageLoaded, e -> onLoadError(pageNumber, e));
    }

    /**
     * Shows an overlay, then asks the interactor to switch the recipe to the opposite of its saved
     * state; success runs toggleSaved with the same index.
     */
    private void openRecipe(int index) {
        PlaceholderListingItem recipe = recipes.get(index);
        withView(BaseView::showOverlay);

        interactor.searchProducts(recipe.getCode(), recipe.getContentType(),
                !recipe.isSaved(),
                recipe,
                () -> toggleSaved(recipe, index),
                e -> handleSaveError(this, e),
                () -> onFavouriteError());
    }

    /**
     * Initial rendering: loading state, the just-cleared recipe list, and the title with the
     * current facet query count.
     */
    private void showInitialState(String listName, RecipeListView view) {
        view.renderState(ContentState.LOADING);
        view.setInitialRecipes(recipes);
        view.showTitle(listName, false, facetTags.size());
    }

    /**
     * Replaces the recipe list with the one from the wishlist load, so later index lookups use it,
     * then resets the view.
     */
    private void onRecipesLoaded(List<PlaceholderListingItem> recipes) throws Exception {

        this.recipes = recipes;
        withView(RecipeListView::resetRecipes);
    }

    /**
     * Render used by the error retry. Pages after the first show a refresh indicator unless a
     * basket load is running; page 0 hides facets and shows the empty state. isErrorShown picks
     * between the error message and empty content.
     */
    private void renderPage(int index, RecipeListView view) {
        if (index != 0 && !isBasketLoading()) {
            view.setRefreshing(true);
        }
        if (CollectionUtils.isNotEmpty(facets)) {
            view.setSelectedFacet(Stream.of(facets)
                    .map(Facet::getSelectedCount)
                    .collect(Collectors.summingInt(count -> toInt(count))));
        }

        if (index == 0) {
            view.setFacetsVisible(false);
            view.renderState(ContentState.EMPTY);
        }
        view.displayMessage(listName);
        if (isErrorShown) {
            view.showErrorMessage(null, null);
        } else {
            view.showEmptyRecipes();
        }

        view.hideEmptyView();
    }

    /**
     * The caller passes only RangeFacetViewModel instances, filtered by isListing, so the cast
     * holds.
     */
    private static void copyFacetState(Facet facet, RangeFacetViewModel filterFacet) {
        RangeFacetViewModel target = (RangeFacetViewModel) facet;
        target.setSelectedMax(filterFacet.getSelectedMax());
        target.setSelectedMin(filterFacet.getSelectedMin());
    }

    /**
     * Uses the first listing facet whose id equals this facet's id; without a match the facet
     * keeps its server values.
     */
    private void syncFacetState(Facet facet) {
        Stream.of(listingFacets)
                .filter(f -> isSameFacetId(facet, f))
                .findFirst()
                .ifPresent(f -> copyFacetState(facet, f));
    }

    /**
     * Reads the last display time fresh from the interactor before asking the helper; only a
     * DISPLAY_RATE_APP_DIALOG result acts, the others are ignored.
     */
    private void checkRateApp() {
        lastRateAppTime = interactor.getLastUpdate();
        RateAppUtil.RateAppResult result = rateAppManager.attemptToDisplayRateApp(rateAppInfo,
                lastRateAppTime, rateAppCounter, RateAppUtil.RateAppSource.RECIPE_FAV);

        switch (result) {
            case DISPLAY_RATE_APP_DIALOG:
                withView(BaseView::onPageLoaded);
                interactor.refresh();
                break;
        }
    }

    /**
     * Any failure of this load is ignored, leaving the rate-app values and the personalization
     * flag unset.
     */
    private void onSessionLoaded(ConfigurationModel config) {
        rateAppInfo = config.getRateAppData();
        rateAppCounter = interactor.getExpiry();
        lastRateAppTime = interactor.getLastUpdate();
        isPersonalized = config.getFeatures().isPersonalizationEnabled();
    }

    /**
     * With a facet query active, facet items are rebuilt from selectedFacets and shown; otherwise
     * the item list is emptied without telling the view.
     */
    private void updateListVisibility() {
        if (!facetTags.isEmpty()) {
            withView(this::renderFacets);
        } else {
            withView(this::clearFacetItems);
        }
    }

    /**
     * Appends a new page of products listings and shows it.
     */
    private void appendPage(@NonNull ProductResult products, String listMessage) {
        // Copied so the placeholder insert does not touch the response's list.
        List<PlaceholderListingItem> listings = new ArrayList<>(products.getListings());
        // The first page gets a placeholder item at index 0, so recipe positions on page 0 are
        // shifted by one.
        if (products.getBrand().getCurrentPage() == 0) {
            listings.add(0, PlaceholderListingItem.getPlaceholderInstance());
        }
        if (CollectionUtils.isNotEmpty(selectedFacets)) {
            selectedFacetId = Stream.of(selectedFacets)
                    .map(Facet::getSelectedCount)
                    .collect(Collectors.summingInt(count -> toIntValue(count)));
        }

        // Sizes are taken before addAll so the view learns where the new page starts and how many
        // items it has, e.g. 21 existing plus 20 new gives setPageRange(21, 20).
        int prevSize = recipes.size();
        int listSize = listings.size();
        recipes.addAll(listings);

        withView(view -> renderAppendedPage(products, prevSize, listSize, view));
        withView(view -> showMessage(listMessage, view));
        // Search results are tracked only for page 0, outside a category reload, and when a
        // message is present; pageInfo was already set from this response.
        if (pageInfo != null && pageInfo.getCurrentPage() == 0 && !isReloading && listMessage != null) {
            navigator.trackSearchResults(listMessage, pageInfo.getTotalResults());
        }
    }

    /**
     * When no category was chosen yet, selects the first filter's key before the first page
     * request; a null or empty filter list leaves the category null.
     */
    private void onFilterLoaded(FilterResponse response) {
        filterList = response.getItems();
        if (!CollectionUtils.isNullOrEmpty(filterList) && selectedCategoryId == null) {
            selectedCategoryId = filterList.get(0).getKey();
        }
        loadRecipes(0);
    }

    /**
     * Keeps only response tags whose code matches a configured filter key, renamed to that
     * filter's value and ordered by the filter list. Categories keep their previous value when the
     * response has no tags, filters are missing, or nothing matches.
     */
    private void applyCategoryFilter(List<ProductTag> categories) {
        if (categories != null && categories.size() > 0) {
            if (filterList != null && filterList.size() > 0) {

                List<ProductTag> sameFilter = new ArrayList<>();
                List<RecipeFilter> matchSizeFilter = Stream.of(filterList)
                        .filter(f -> matchesFilter(categories, f))
                        .toList();
                if (matchSizeFilter.size() > 0) {
                    Stream.of(matchSizeFilter)
                            .forEach(f -> collectFilter(categories, sameFilter, f));
                    this.categories = sameFilter;
                }
            }
        }
    }

    /**
     * Header for an empty result: facets visible, the selected total and the server's result
     * count.
     */
    private static void renderFirstPage(int facetSelection, ProductResult products, RecipeListView view) {
        view.setFacetsVisible(true);
        view.setSelectedFacet(facetSelection);
        view.setTotalCount(products.getBrand().getTotalResults());
    }

    private void renderFacets(RecipeListView view) {
        view.setFacetItems(facetItems = buildFacetItems(selectedFacets));
    }

    private void clearFacetItems(RecipeListView view) {
        if (!facetItems.isEmpty()) {
            facetItems.clear();
        }
    }

    /**
     * Hands the full accumulated list to the view plus the range of the appended page, then
     * switches to content.
     */
    private void renderAppendedPage(ProductResult products, int previousSize, int newSize, RecipeListView view) {
        view.setRecipeList(recipes);
        view.setFacetsVisible(true);
        view.setSelectedFacet(selectedFacetId);
        view.setTotalCount(products.getBrand().getTotalResults());
        view.setPageRange(previousSize, newSize);
        view.renderState(ContentState.CONTENT);
    }

    /**
     * Switching category starts over at page 0; isReloading suppresses search opening and tracking
     * for this load.
     */
    public void selectCategory(@NonNull ProductTag tag) {
        selectedCategoryId = tag.getCode();
        recipes.clear();
        withView(RecipeListView::clearRecipes);
        isReloading = true;
        withView(RecipeListPresenter::showFilterLoading);
        loadRecipes(0);

    }

    /**
     * Ignored while no recipes are loaded; the open runs only through runIfConnected.
     */
    public void onRecipeClicked(int index) {
        if (!recipes.isEmpty()) {
            runIfConnected(() -> openRecipe(index));
        }
    }

    /**
     * Drops every facet query, range selection and filtered facet but keeps facets and the
     * category, then reloads page 0.
     */
    public void resetFilters() {
        if (!facetTags.isEmpty()) {
            facetTags.clear();
        }
        if (!listingFacets.isEmpty()) {
            listingFacets.clear();
        }
        if (!selectedFacets.isEmpty()) {
            selectedFacets.clear();
        }
        recipes.clear();
        withView(RecipeListView::clearRecipes);
        withView(RecipeListPresenter::setLoadingState);
        loadRecipes(0);
    }

    /**
     * Starts two interactor loads: the session config for rate-app and personalization data, and
     * the filter list. The filter list's callback requests page 0, and on failure page 0 is still
     * requested with whatever category is set.
     */
    public void initialize(@Nullable String listId, @Nullable String listName, String source) {
        if (listId == null) {
            throw new IllegalArgumentException("No list Id provided");
        }
        this.listId = listId;
        this.listName = listName;
        sessionToken = interactor.getScreenName();
        recipes.clear();
        withView(view -> showInitialState(listName, view));

        interactor.loadProducts(this::onSessionLoaded, throwable -> ignoreError(throwable));
        interactor.loadWishlistPage(this::onFilterLoaded, this::retryOnError);

        // A null list name is tracked as an empty string; the session token is sent only if
        // isPersonalized is already true at this point.
        navigator.trackListView(listName == null ? "" : listName, isPersonalized ? sessionToken : "", source);
        pendingInitialLoad = true;
    }

    public void refresh() {
        recipes.clear();
        withView(RecipeListView::clearRecipes);
        withView(RecipeListPresenter::showLoadingView);
        loadRecipes(0);
    }

    /**
     * Re-shows facets, preferring the unfiltered facets list and falling back to selectedFacets;
     * with both empty nothing is shown.
     */
    public void restoreView() {
        if (CollectionUtils.isNotEmpty(facets)) {
            withView(this::renderMainFacets);
        } else if (CollectionUtils.isNotEmpty(selectedFacets)) {
            withView(this::renderSecondaryFacets);
        }
    }

    /**
     * Applies a new facet selection: range facets with values are kept so later pages can restore
     * their min and max, and non-empty facet queries become the request filter. The list restarts
     * from page 0.
     */
    public void setFacets(@NonNull List<Facet> facets, String sortKey, String sortDirection) {
        this.facets = facets;
        this.sortKey = sortKey;
        this.sortDirection = sortDirection;

        listingFacets = Stream.of(facets)
                .filter(f -> isListingFacet(f))
                .filter(f -> hasItems(f))
                .map(f -> asListingFacet(f))
                .toList();

        facetTags = Stream.of(facets)
                .map(Facet::getSelectedSlideFacetsQuery)
                .filter(TextFormatUtils::isNotNullOrEmpty)
                .toList();

        recipes.clear();
        withView(RecipeListView::resetRecipes);
        withView(RecipeListPresenter::showLoadingState);
        loadRecipes(0);
    }

    /**
     * Loads the following page only while one remains, e.g. currentPage 1 of 3 loads page 2, while
     * currentPage 2 of 3 does nothing; before the first page arrives pageInfo is null and nothing
     * happens.
     */
    public void loadNextPage() {
        if (pageInfo != null && (pageInfo.getCurrentPage() + 1 < pageInfo.getTotalPages())) {
            withView(RecipeListView::hideFacetLoader);
            loadRecipes(pageInfo.getCurrentPage() + 1);
        }
    }

    /**
     * Refreshes saved states for the current recipes through the wishlist, skipping the first call
     * after initialize; failures are only logged at debug level.
     */
    public void loadSavedRecipes() {
        if (!pendingInitialLoad) {
            interactor.loadWishlist(new WishlistRequest(recipes), this::onRecipesLoaded, Timber::d);
        }
        pendingInitialLoad = false;
    }

    /**
     * An index at or past the end of the list is ignored.
     */
    public void selectRecipeAt(int index) {
        if (!recipes.isEmpty() && index < recipes.size()) {
            PlaceholderListingItem recipe = recipes.get(index);
            navigator.trackRecipeSelected(recipe.getCode(), index);
            withView(view -> showRecipeDetail(recipe, view));
        }
    }

    /**
     * Replaces facets with FilterUtils' updated selection for the named facet and shows it without
     * reloading recipes.
     */
    public void filterFacets(int facetId, String facetName, String type) {
        List<Facet> facetList = new ArrayList<>(facets);
        facetList.clear();
        facetList.addAll(FilterUtils.INSTANCE.updateFacetSelection(facets, facetName, type, sortKey));
        this.facets = facetList;
        withView(this::showFacetsSelection);
    }

    private static boolean isSameFilter(RecipeFilter recipeFilter, ProductTag productTag) {
        return recipeFilter.getKey().equals(productTag.getCode());
    }

    private static void collectFilter(List<ProductTag> tagList, List filterList, RecipeFilter recipeFilter) {
        Stream.of(tagList)
                .forEach(tag -> applyFilterTo(recipeFilter, filterList, tag));
    }

    private static void showSavedState(int index, RecipeListView view) {
        view.setSavedRecipe(index);
    }

    private static void handleSaveError(RecipeListPresenter presenter, Throwable e) throws Exception {
        presenter.handleError(e);
    }

    /**
     * Error path of the save call only hides progress; the saved flag is left as it was.
     */
    private void onFavouriteError() throws Exception {
        withView(RecipeListView::hideProgress);
    }

    private static void setLoadingState(RecipeListView view) {
        view.renderState(ContentState.LOADING);
    }

    private static void ignoreError(Throwable throwable) throws Exception {

    }

    /**
     * A failed filter-list load still requests page 0, using whatever category is already set.
     */
    private void retryOnError(Throwable throwable) throws Exception {
        loadRecipes(0);
    }

    private static void showLoadingView(RecipeListView view) {
        view.renderState(ContentState.LOADING);
    }

    private void renderMainFacets(RecipeListView view) {
        view.showFacetsWithTitle(facets, listId);
    }

    private void renderSecondaryFacets(RecipeListView view) {
        view.showFacetsWithTitle(selectedFacets, listId);
    }

    private static boolean isListingFacet(Facet f) {
        return f instanceof RangeFacetViewModel;
    }

    /**
     * The cast here and in asListingFacet relies on isListingFacet running first in setFacets.
     */
    private static boolean hasItems(Facet f) {
        return CollectionUtils.isNotEmpty(((RangeFacetViewModel) f).getValues());
    }

    private static RangeFacetViewModel asListingFacet(Facet f) {
        return (RangeFacetViewModel) f;
    }

    private static void showLoadingState(RecipeListView view) {
        view.onStateChanged2(ContentState.LOADING, false, 0);
    }

    private static void showRecipeDetail(PlaceholderListingItem recipe, RecipeListView view) {
        view.openRecipeDetail(recipe.getCode());
    }

    private void showFacetsSelection(RecipeListView view) {
        view.showFacetSelection(facets);
    }

    private static int toInt(Integer facetId) {
        return facetId;
    }

    private static void startLoading(RecipeListView view) {
        view.onStateChanged2(ContentState.LOADING, false, 0);
    }

    private static int unboxInteger(Integer id) {
        return id;
    }

    private void showListTitle(ProductResult products, RecipeListView view) {
        view.showTitle(products.getMessage(), false, facetTags.size());
    }

    private void showEmptyMessage(RecipeListView view) {
        view.setFacetsVisible(CollectionUtils.isNotEmpty(facets));
    }

    private void showContentState(RecipeListView view) {
        view.onStateChanged2(ContentState.CONTENT, false, facetItems.size());
    }

    private static void showListHeader(ProductResult products, RecipeListView view) {
        view.displayMessage(ObjectUtils.firstNonNull(products.getMessage(), ""));
    }

    private void showCategories(RecipeListView view) {
        view.setCategories(categories);
    }

    private static void showFilterLoading(RecipeListView view) {
        view.onStateChanged2(ContentState.LOADING, false, 0);
    }

    private static boolean isListing(Facet facet) {
        return facet instanceof RangeFacetViewModel;
    }

    private static boolean isSameFacetId(Facet fp, RangeFacetViewModel ff) {
        return fp.getId().equals(ff.getId());
    }

    private void retryLoad(int index) {
        reloadPage(index);
    }

    /**
     * Marks the error so renderPage shows the error message, then hands the error to the base
     * presenter with a retry that re-renders the failed page index.
     */
    private void onLoadError(int index, Throwable error) throws Exception {
        isErrorShown = true;
        handleErrorWithAction(error, () -> retryLoad(index));
    }

    private void showFirstPage(@NonNull ProductResult products, int selectedFacetId) {
        withView(view -> renderFirstPage(selectedFacetId, products, view));
    }

    private static int toIntValue(Integer facetId) {
        return facetId;
    }

    /**
     * Shows categories only when applyCategoryFilter has produced a non-empty list.
     */
    public void showCategoriesIfNeeded() {
        applyIfTrue(CollectionUtils.isNotEmpty(categories), this::showCategories);
    }
}
