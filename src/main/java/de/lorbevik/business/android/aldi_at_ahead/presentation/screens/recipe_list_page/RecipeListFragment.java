/*
 * Abstract base screen that lists recipes in a RecyclerView and acts as the view for
 * RecipeListPresenter. It reads the list id, category name and box id from its arguments and hands
 * them to the presenter in initViewFlipper. It then reacts to presenter callbacks that build the
 * adapter, fill it, page it and show empty or error states. The sort and filter bar opens
 * SortingItemsActivity and FilterActivity through activity-result launchers; their results go back
 * to the presenter and the list scrolls to the top. Subclasses supply the toolbar and may override
 * tracking, search and title handling.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page;

import static android.app.Activity.RESULT_OK;

import android.content.Intent;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.sort_filter_bar.SortFilterBar;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.filter.FilterActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_details_page.RecipeDetailsPageFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.sorting.SortingItemsActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.BaseViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ScreenStateViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.Facet;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.PlaceholderListingItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ProductTag;
import de.lorbevik.business.android.aldi_at_ahead.utils.FragmentUtils;
import de.lorbevik.business.android.aldi_hu.R;

import analytics2.RecipeEventTracker;
import databinding.FragmentRecipeListPageBinding;
import app.recipes.list.RecipeListAdapter;

import listeners.OfflineRetryListener;
import listeners.FacetListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * RecipeListFragment is the {@link Fragment} that shows a list of cooking recipes.
 */

public abstract class RecipeListFragment extends HiltInjectedFragment<FragmentRecipeListPageBinding> implements
    RecipeListView, RecipeListNavigator, OfflineRetryListener, FacetListener {
    /**
     * Set in bindBinding. Every method that reads binding.recyclerView assumes the view is already
     * bound.
     */
    private FragmentRecipeListPageBinding binding;
    /**
     * Created in setInitialRecipes. Adapter calls made before that (setFacetItems, setTotalCount,
     * setRecipeList) would throw NullPointerException.
     */
    private RecipeListAdapter adapter;
    /**
     * Created in setupSortFilterBar during initViewFlipper; setFacetsVisible and setSelectedFacet
     * need it to exist.
     */
    private SortFilterBar sortFilterBar;

    @Inject
    RecipeListPresenter presenter;

    /**
     * Guards against double taps. It is set on the first item click and cleared in
     * openRecipeDetail or onResumeReload, so clicks between selection and navigation are ignored.
     */
    boolean recipeClickPending = false;

    /**
     * Registered as a field initializer, so registration happens before the fragment is created,
     * as registerForActivityResult requires.
     */
    ActivityResultLauncher<Intent> sortLauncher =
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> handleSortResult(result)
        );

    ActivityResultLauncher<Intent> filterLauncher =
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> handleFilterResult(result)
        );

    private void handleSortResult(ActivityResult result) {
        Intent data = result.getData();
        // All three checks must pass. A cancelled result, a missing intent or a missing extra
        // leaves the current sort unchanged.
        if (result.getResultCode() == RESULT_OK && data != null && data.hasExtra("EXTRA_SELECTED_SORTING_OPTION")) {
            // Uses the typed getParcelableExtra overload on Android 13 and later, and the older
            // untyped one below that.
            ProductTag selectedCategory = PermissionUtils.INSTANCE.isAndroid13OrLater()
                ? data.getParcelableExtra("EXTRA_SELECTED_SORTING_OPTION", ProductTag.class)
                : data.getParcelableExtra("EXTRA_SELECTED_SORTING_OPTION");

            presenter.selectCategory(selectedCategory);

            // Scroll
            if (binding.recyclerView.getLayoutManager() != null) {
                binding.recyclerView.getLayoutManager().scrollToPosition(0);
            }
        }
    }

    private void handleFilterResult(ActivityResult result) {
        Intent data = result.getData();
        if (result.getResultCode() == RESULT_OK
            && data != null && data.hasExtra("EXTRA_SELECTED_FILTERS")) {
            ArrayList<Facet> selectedFacet = PermissionUtils.INSTANCE.isAndroid13OrLater()
                ? data.getParcelableArrayListExtra("EXTRA_SELECTED_FILTERS", Facet.class)
                : data.getParcelableArrayListExtra("EXTRA_SELECTED_FILTERS");
            // The chosen facets go to the presenter with an empty string and the localized
            // all-ratings label, the same arguments showFacetSelection uses.
            presenter.setFacets(selectedFacet, "", requireContext().getResources().getString(R.string.filters_ratingsall_label));

            // Scroll
            if (binding.recyclerView.getLayoutManager() != null) {
                binding.recyclerView.getLayoutManager().scrollToPosition(0);
            }
        }
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_recipe_list_page;
    }

    @Override
    protected void bindBinding(@NonNull FragmentRecipeListPageBinding binding) {
        this.binding = binding;
    }

    @Override
    protected void onViewBound() {
        // Posted on the root view so the focus event for accessibility services is sent on the UI
        // thread one second after binding.
        binding.getRoot().postDelayed(this::sendFocusEvent, 1000);
    }

    @Override
    public void setFacetItems(@NonNull List<FacetItem> facetNavItems) {
        adapter.setFacetItems(facetNavItems);
    }

    @Override
    public void showFacetSelection(@NonNull List<Facet> facetViewModels) {
        presenter.setFacets(facetViewModels, "", requireContext().getResources().getString(R.string.filters_ratingsall_label));
    }

    @Override
    protected void initViewFlipper() {
        // The sort bar and layout manager are created before presenter.initialize, so presenter
        // callbacks triggered during initialization find them in place.
        super.initViewFlipper();
        setupSortFilterBar();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        String groupName = null;
        String categoryName = null;
        String mBoxId = null;
        if (getArguments() != null) {
            groupName = getArguments().getString("ARGUMENT_LIST_ID");
            categoryName = getArguments().getString("ARGUMENT_CATEGORY_NAME");
            mBoxId = getArguments().getString("ARGUMENT_MBOX_ID");
        }

        // A blank but non-null category name such as "  " is replaced by the default recipe title;
        // a null name stays null.
        if (categoryName != null && categoryName.trim().length() == 0) {
            categoryName = getString(R.string.default_recipe_title);
        }
        setStatusBarColor(R.color.white, true);
        presenter.initialize(groupName, categoryName, mBoxId);
    }

    @Override
    public void setInitialRecipes(@NonNull List<PlaceholderListingItem> recipeViewModelList) {

        // Each call builds a new adapter and sets it on the list, so the previous adapter and its
        // items are replaced.
        adapter = new RecipeListAdapter(new RecipeListAdapter.ListenerAdapter() {
            @Override
            public void onItemClick(int position) {
                if (!recipeClickPending) {
                    recipeClickPending = true;
                    presenter.selectRecipeAt(position);
                }
            }

            @Override
            public void onReachedEnd() {
                // At the end of the list: when online, load the next page and stop refreshing;
                // when offline, show the refreshing state instead.
                presenter.runIfOnline(() -> loadMoreAndStopRefresh(), () -> showRefreshing());
            }

            @Override
            public void onButtonClick(int position) {
                presenter.onRecipeClicked(position);
            }

        }, this, false, true, this);
        adapter.setHasStableIds(false);
        binding.recyclerView.setAdapter(adapter);

        // keeps touch events from being split across several items
        binding.recyclerView.setMotionEventSplittingEnabled(false);
    }

    @Override
    public void setTotalCount(int totalCount) {
        // Example: 1 uses the singular count label and 5 the plural label with 5 formatted in.
        // Zero or a negative count clears the text.
        if (totalCount > 0) {
            final String countText = getResources()
                .getString(totalCount == 1
                        ? R.string.recipelist_itemcount_label
                        : R.string.recipelist_itemscount_label,
                    totalCount);
            adapter.setResultCountText(countText);
        } else {
            adapter.setResultCountText("");
        }
    }

    @Override
    public void showTitle(@NonNull String name, boolean hasResults, int totalCount) {

        // The banner appears only when there are no results and the presenter reports the basket
        // as loading; the name is wrapped in quotes before formatting. Every other case shows the
        // server-error state and clears the toolbar title.
        if (!hasResults && presenter.isBasketLoading()) {
            ScreenStateViewModel baseViewModelWithIdAndCTA = ScreenStateViewModel.builder()
                .icon(R.drawable.ic_no_results)
                .title(getString(R.string.search_norecipesuggestionstitle_label))
                .description(getString(R.string.search_norecipesuggestionsdesc_label, "\"" + name + "\""))
                .buttonText(getString(R.string.filters_noresult_button))
                .build();
            bindViewModelWithBanner(baseViewModelWithIdAndCTA);
        } else {
            showEmptyRecipes();
            setToolbarTitle("");
        }
    }

    @Override
    public void trackListView(@NonNull String listName, String mBoxId, String tagIds) {
        // Example: listName "Dinner" gives the page name "Recipe_Listing_Dinner".
        trackPageView(
            String.format("%s%s", "Recipe_Listing_", listName),
            "My_Recipe_List", null, mBoxId, tagIds);
    }

    @Override
    public void openSearch(@NonNull String searchKey) {
        // overridden where needed
    }

    @Override
    public void showEmptyRecipes() {
        BaseViewModel baseViewModel = BaseViewModel.builder()
            .title(getString(R.string.servererror_title_label))
            .description(getString(R.string.servererror_description_label))
            .retryButtonText(getString(R.string.servererror_tryagain_button))
            .build();
        bindViewModel(baseViewModel);
    }

    @Override
    @RequiresApi(api = 34)
    public void setCategories(@NonNull List<ProductTag> categoryList) {
        // Stops any fling before the sorting screen is launched. Nothing is launched if the
        // fragment has no activity.
        binding.recyclerView.stopScroll();
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity != null) {
            sortLauncher.launch(SortingItemsActivity.createIntent(fragmentActivity, categoryList));
        }
    }

    @Override
    public void setRecipeList(@NonNull List<PlaceholderListingItem> list) {
        adapter.setRecipeItems(list);
    }

    @Override
    public void resetRecipes() {
        adapter.notifyAllItemsChanged();
    }

    @Override
    public void hideProgress() {
        // Leaves the overlay unchanged when the fragment is not attached.
        if (isAdded()) {
            hideOverlay();
        }
    }

    @Override
    public void trackRecipeSelected(@NonNull String recipeKey, int rank) {
        // overridden where needed
    }

    @Override
    public void setPageRange(int start, int count) {
        adapter.notifyItemRangeChanged(start, count);
    }

    @Override
    public void setRecipeSaved(@NonNull String recipeKey, boolean liked) {
        RecipeEventTracker.trackRecipeToggle(recipeKey, "RListP", liked, "");
    }

    @Override
    public void reloadIfOnline() {
        // Same online/offline split as reaching the end of the list.
        presenter.runIfOnline(this::loadMoreAndStopRefresh, this::showRefreshing);
    }

    @Override
    protected void onBannerRetry() {
        // Retry on the banner resets filters, while retry on the error state refreshes the list.
        presenter.resetFilters();
    }

    @Override
    protected void onStateRetry() {
        presenter.refresh();
    }

    @Override
    public void onResumeReload() {
        super.onResumeReload();
        setStatusBarColor(R.color.white, true);
        // Clears the pending flag so items can be tapped again after returning to this screen.
        recipeClickPending = false;
    }

    @Override
    public void onDataRefreshed() {
        super.onDataRefreshed();
        setStatusBarColor(R.color.white, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The white status bar is applied only when the top fragment in this fragment's child
        // manager is a recipe list.
        if (FragmentUtils.getTopFragment(getChildFragmentManager()) instanceof RecipeListFragment) {
            setStatusBarColor(R.color.white, true);
        }
    }

    private void loadMoreAndStopRefresh() {
        presenter.loadNextPage();
        // Requests the next page, then ends the refreshing state.
        setRefreshing(false);
    }

    public void setLoadingVisible(boolean isLoading) {
        setOverlayVisible(isLoading);
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
        // Posted to the list's message queue so the adapter update runs on the UI thread. The
        // refreshing flag is what turns the adapter's offline error on or off.
        binding.recyclerView.post(() -> applyOfflineState(isRefreshing));

        // Entering the refreshing state also hides the adapter's loading-more row.
        if (isRefreshing) {
            hideEmptyView();
        }
    }

    @Override
    public void hideEmptyView() {
        binding.recyclerView.post(this::hideLoadingMore);
    }

    @Override
    public void trackSearchResults(@NonNull String screenName, int totalCount) {
        // overridden where needed
    }

    @Override
    public void onFacetOptionChanged(int reasonCode, String selectedItemId, String listId) {
        presenter.filterFacets(reasonCode, selectedItemId, listId);
    }

    @Override
    @RequiresApi(api = 34)
    public void showFacetsWithTitle(@NonNull final List<Facet> facetViewModels,
                                    @NonNull final String currentCountText) {
        // Opens the filter screen with the current facets and count text, then sets the transition
        // so the new screen slides in from the right.
        Intent intent = FilterActivity.createIntent(getContext(), facetViewModels, currentCountText, "");
        filterLauncher.launch(intent);
        PermissionUtils.INSTANCE.overrideActivityTransition(requireActivity(),
            0,
            R.anim.slide_right_in,
            R.anim.slide_left_out);
    }

    @Override
    protected void onContentRendered() {
        // Saved recipes are loaded only after the content has rendered.
        presenter.loadSavedRecipes();
    }

    @Override
    public void clearRecipes() {
        adapter.notifyAllItemsRemoved();
    }

    /**
     * Called with an empty string after empty states, and with a non-blank title from
     * displayMessage.
     */
    protected abstract void setToolbarTitle(@NonNull String recipeType);

    @Override
    public void openRecipeDetail(String recipeId) {
        // Reset before navigating so taps work again when the user comes back.
        recipeClickPending = false;
        pushFragmentWithDelay(
            RecipeDetailsPageFragment.newInstance(recipeId),
            "RecipeDetailsPageFragment");
    }

    @Override
    public void setSavedRecipe(int position) {
        // Returns null when that row is not currently laid out, in which case no snackbar is
        // shown.
        RecipeListAdapter.RecipeViewHolder holder = (RecipeListAdapter.RecipeViewHolder) binding.recyclerView.findViewHolderForAdapterPosition(position);
        if (holder != null) {
            // The undo action looks the holder up again by position because the first holder may
            // have been recycled by then.
            holder.showUndoSnackbar(position, () -> hideRecipeError(position));
        }
    }

    private void hideRecipeError(int position) throws Exception {
        RecipeListAdapter.RecipeViewHolder holder = (RecipeListAdapter.RecipeViewHolder) binding.recyclerView.findViewHolderForAdapterPosition(position);
        if (holder != null) {
            holder.hideError();
        }
    }

    @Override
    public void displayMessage(@NonNull String title) {
        // A blank title falls back to the default recipe title before the subclass sets the
        // toolbar.
        if (title.trim().length() == 0)
            title = requireActivity().getResources().getString(R.string.default_recipe_title);
        setToolbarTitle(title);

    }

    private void sendFocusEvent() {
        binding.getRoot().sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }

    private void showRefreshing() {
        setRefreshing(true);
    }

    @Override
    public void hideFacetLoader() {
        // Turns the adapter's loading-more row on; hideEmptyView turns it off, also through a
        // post.
        binding.recyclerView.post(this::showLoadingMore);
    }

    private void showLoadingMore() {
        adapter.setLoadingMore(true);
    }

    private void hideLoadingMore() {
        adapter.setLoadingMore(false);
    }

    @Override
    public void hideOfflineBanner() {
        super.hideOfflineBanner();
        // After the base class hides the banner, the list reloads through the same online check.
        reloadIfOnline();
    }

    /**
     * Passes the given state to the adapter.
     */
    private void applyOfflineState(boolean isOffline) {
        adapter.setOfflineError(isOffline);
    }

    @Override
    public void setFacetsVisible(boolean isVisible) {
        // Enables or disables the sort and filter header rather than hiding it.
        sortFilterBar.setEnabled(isVisible);
    }

    @Override
    public void setSelectedFacet(int count) {
        // Passes the number of selected facets to the bar.
        sortFilterBar.setFilterCount(count);
    }

    private void setupSortFilterBar() {
        // Built in code, sized to full width and wrapped height, then added through
        // addContentView.
        sortFilterBar = new SortFilterBar(getContext());
        sortFilterBar.setLayoutParams(
            new ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        );

        sortFilterBar.setSortFilterListener(new SortFilterBar.SortFilterListener() {
            @Override
            public void onFilterClicked() {
                // The filter button goes to presenter.restoreView and the sort button to
                // showCategoriesIfNeeded.
                presenter.restoreView();
            }

            @Override
            public void onSortClicked() {
                presenter.showCategoriesIfNeeded();
            }
        });

        sortFilterBar.updateButtons(
            getString(R.string.recipelist_filter_button),
            getString(R.string.recipelist_sort_button),
            true, true
        );
        // The bar starts enabled; setFacetsVisible can later disable it.
        sortFilterBar.setEnabled(true);

        addContentView(sortFilterBar);
    }

}
