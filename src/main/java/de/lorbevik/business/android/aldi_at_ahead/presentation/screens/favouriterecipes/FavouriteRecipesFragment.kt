/*
 * Shows the user's saved recipes in a list and lets the injected presenter drive it through the
 * view callbacks. The presenter starts from onContentRendered, with the screen title from the
 * fragment arguments. It then pushes whole lists, appended or removed ranges, and a count that
 * feeds the list header. Taps and left swipes on rows report only the row position back to the
 * presenter. The fields tooltipAllowed and needsLoad carry state between calls: the first controls
 * whether a tooltip may appear, and the second marks a reload for refreshIfPending.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.favouriterecipes

import android.os.Bundle
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics2.RecipeEventTracker
import app.databinding.SearchBinding2
import listeners.FacetListener
import app.recipes.list.RecipeListAdapter
import recyclerview.ListHeaderDecorator
import touch.SwipeCallback
import swipe.SwipeToRemoveLayout
import tooltips.TooltipPopup
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.LandingFragment as TabContainerFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_details_page.RecipeDetailsPageFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipes.recipes.RecipesFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.NavigationScreen
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ScreenStateViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ToolbarViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.PlaceholderListingItem
import de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils
import de.lorbevik.business.android.aldi_hu.R
import javax.inject.Inject

class FavouriteRecipesFragment : BaseHiltFragment<SearchBinding2>(), FavouriteRecipesView,
    FavouriteRecipesMessageView, FacetListener {

    @Inject
    override lateinit var presenter: FavouriteRecipesPresenter

    private lateinit var searchBinding: SearchBinding2
    /**
     * Created in initViewFlipper, so showRecipeCount must not run before it or the lateinit access
     * throws.
     */
    private lateinit var listHeaderDecorator: ListHeaderDecorator

    /**
     * Holds the most recent popup so dismissTooltip can close it; it stays set after dismissal.
     */
    private var tooltip: TooltipPopup? = null
    /**
     * Cleared by dismissTooltip and set again only in onDataRefreshed, so each tooltip needs a
     * fresh data refresh.
     */
    private var tooltipAllowed = true
    private var needsLoad = false

    /**
     * The view holder and direction are ignored; only the adapter position reaches the presenter.
     */
    private fun onItemSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int, position: Int) {
        presenter.onRecipeClick(position)
    }

    /**
     * Built on first use, but it is attached to the list only in showFavouriteRecipes, so earlier
     * updates change the adapter without showing rows.
     */
    private val adapter by lazy {
        RecipeListAdapter(object : RecipeListAdapter.ListenerAdapter() {
            override fun onItemClick(rowPosition: Int) {
                presenter.onRecipeCodeClick(rowPosition)
            }
        }, this@FavouriteRecipesFragment, true, false, { } )
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_favourite_recipes
    }

    override fun bindBinding(binding: SearchBinding2) {
        this.searchBinding = binding
    }


    /**
     * Re-runs the presenter start only when setRefreshing(true) was called, and clears the flag so
     * a second call does nothing.
     */
    fun refreshIfPending() {
        if (needsLoad) {
            onContentRendered()
            needsLoad = false
        }
    }

    override fun initViewFlipper() {
        super.initViewFlipper()

        setStatusBarColor(R.color.white, true)

        // The decorator draws the header above the rows; its text comes later from
        // showRecipeCount.
        listHeaderDecorator = ListHeaderDecorator(context, searchBinding.resultsList)
        searchBinding.resultsList.addItemDecoration(listHeaderDecorator)

        // This is the empty-list state; hideLoading builds the same one before rendering EMPTY.
        val viewModel = ScreenStateViewModel.builder()
            .icon(R.drawable.ic_saved_recipes)
            .title(getString(R.string.myrecipes_norecipetitle_label))
            .description(getString(R.string.myrecipes_norecipedescription_label))
            .button(getString(R.string.myrecipes_norecipe_button)).build()

        bindViewModel(viewModel)

        // enable swipe to delete
        val swipeToRemoveLayout = SwipeToRemoveLayout(context)
        swipeToRemoveLayout.setOrientation(RecyclerView.VERTICAL)
        val swipeCallback = SwipeCallback(
            { viewHolder: RecyclerView.ViewHolder, direction: Int, position: Int ->
                onItemSwiped(viewHolder, direction, position)
            }, ItemTouchHelper.LEFT, swipeToRemoveLayout
        )
        // Only left swipes are recognised, and each one ends in onItemSwiped.
        ItemTouchHelper(swipeCallback).attachToRecyclerView(searchBinding.resultsList)

        searchBinding.setQuery(getString(R.string.myrecipes_tooltip_label))
    }

    /**
     * The list was replaced as a whole (previousCount rows before, newCount now), so every row is
     * bound again.
     */
    override fun showRecipes(
        previousCount: Int,
        newCount: Int,
        recipeListItemViewModels: List<PlaceholderListingItem>
    ) {
        adapter.setRecipeItems(recipeListItemViewModels)
        adapter.notifyDataSetChanged()
    }

    override fun showFavouriteRecipes(recipeForListModels: List<PlaceholderListingItem>) {
        // The adapter is reattached on every call; only rows 0 to size-1 of the new list are
        // reported as changed.
        searchBinding.resultsList.adapter = adapter
        adapter.setRecipeItems(recipeForListModels)
        adapter.notifyItemRangeChanged(0, recipeForListModels.size)
    }

    override fun showRecipeCount(favouriteRecipesCount: Int) {
        // Picks the plural string unless the count is exactly 1, so 0 and 3 both use the plural
        // key and 1 uses the singular; the count is passed as the format argument.
        var key: Int = R.string.myrecipes_listitems_label
        if (1 == favouriteRecipesCount) {
            key = R.string.myrecipes_listitem_label
        }
        listHeaderDecorator.setHeaderText(
            resources.getString(
                key,
                favouriteRecipesCount
            )
        )

    }

    override fun appendRecipes(
        initialListCount: Int,
        appendListCount: Int,
        recipeListItemViewModels: List<PlaceholderListingItem>
    ) {
        // The adapter gets the full new list first so its size matches the insert notice, for
        // example 10 old rows plus 5 appended means rows 10 to 14 are inserted.
        adapter.setRecipeItems(recipeListItemViewModels)
        adapter.notifyItemRangeInserted(initialListCount, appendListCount)
    }

    override fun removeRecipes(
        positionStart: Int,
        removedCount: Int,
        recipeListItemViewModels: List<PlaceholderListingItem>
    ) {
        // As with appending, the shortened list is set before the removal notice so the adapter's
        // count already excludes the removed range.
        adapter.setRecipeItems(recipeListItemViewModels)
        adapter.notifyItemRangeRemoved(positionStart, removedCount)
    }

    override fun showToast(recipeCode: String) {
        // Closing the tooltip here also blocks it from reopening until the next data refresh, then
        // the recipe details page is pushed with the given code.
        dismissTooltip()
        pushFragmentWithDelay(
            RecipeDetailsPageFragment.newInstance(recipeCode),
            "RecipeDetailsPageFragment"
        )
    }

    override fun showMessage(recipeCode: String) {
        // Reports a recipe toggle for this screen with the flag false and an empty extra value.
        RecipeEventTracker.trackRecipeToggle(recipeCode, "My Recipe", false, "")
    }

    override fun hideMessage() {
        trackScreenView("My_Recipe_List", "", null)
    }

    override fun showError(screenTitle: String) {
        var title = screenTitle
        // Falls back to the default screen title when the given one is empty.
        if (!TextFormatUtils.isNotNullOrEmpty(title)) {
            title = getString(R.string.myrecipes_title_label)
        }

        setupToolbar(
            ToolbarViewModel.builder()
                .title(title)
                .leftIcon(
                    R.drawable.ic_arrow_left,
                    getString(R.string.accessibility_back_button)
                )
                .build()
        )
    }

    override fun showLoading() {
        // The server-error state offers a retry button, while onStateRetry asks the presenter to
        // refresh.
        val viewModel: ScreenStateViewModel = ScreenStateViewModel.builder()
            .icon(R.drawable.ic_purple_alert)
            .title(getString(R.string.servererror_title_label))
            .description(getString(R.string.servererror_description_label))
            .retryButton((getString(R.string.servererror_tryagain_button))).build()
        bindViewModel(viewModel)
        renderState(BasePresenter.ContentState.EMPTY)

    }

    override fun hideLoading() {
        val viewModel: ScreenStateViewModel = ScreenStateViewModel.builder()
            .icon(R.drawable.ic_saved_recipes)
            .title(getString(R.string.myrecipes_norecipetitle_label))
            .description(getString(R.string.myrecipes_norecipedescription_label))
            .button(getString(R.string.myrecipes_norecipe_button)).build()
        bindViewModel(viewModel)
        renderState(BasePresenter.ContentState.EMPTY)
    }

    override fun showNoConnection() {
        // A tooltip is only considered when the adapter has rows.
        if (adapter.itemCount > 0) {
            val llm = searchBinding.resultsList.layoutManager as LinearLayoutManager?

            // Without a layout manager there is no row to anchor the tooltip to
            if (llm == null) {
                return
            }
            // Returns NO_POSITION when no row is fully visible; the lookup below then gives null
            // and no tooltip is built.
            val offset: Int = llm.findFirstCompletelyVisibleItemPosition()
            val viewHolder =
                searchBinding.resultsList.findViewHolderForAdapterPosition(offset)
            if (viewHolder != null) {
                // A new popup replaces any earlier one each time this runs; dismissing it tells
                // the presenter the favourites tooltip was shown.
                tooltip = TooltipPopup.create(requireContext(), 9, this, R.string.myrecipes_tooltip_label)
                    .setListener(
                        object : TooltipPopup.Listener {
                            override fun onToggle(enabled: Boolean) {}
                            override fun onDismiss() {
                                presenter.markTooltipShown("FAVOURITES_RECIPES")
                            }
                        })
                // When tooltipAllowed is false the popup is still created but never shown.
                if (tooltipAllowed && tooltip != null) {
                    tooltip!!.show(viewHolder.itemView)
                }

            }
        }
    }

    override fun showEmptyState() {
        dismissTooltip()

        // Opens the recipes screen by deeplink before resetting the surrounding tab container.
        handleDeeplink(NavigationScreen.RECIPES.link, null)

        if (parentFragment is TabContainerFragment) {
            val fragment = (parentFragment as TabContainerFragment).landingFragment

            // Only a RecipesFragment landing page is reloaded; other landing fragments are left as
            // they are.
            if (fragment is RecipesFragment) {
                (fragment).onResumeReload()
            }

            if (parentFragment != null) {
                (parentFragment as TabContainerFragment).clearBackStack()
            }
        }
    }

    override fun onContentRendered() {
        // Uses the title stored by newInstance, or an empty string when the arguments or the key
        // are missing.
        val screenTitle: String = arguments?.getString(ARG_SCREEN_TITLE, "") ?: ""
        presenter.start(screenTitle)
    }

    override fun onFragmentReady() {
        dismissTooltip()
    }

    override fun onResume() {
        super.onResume()
        // The status bar colour is set again on each resume.
        setStatusBarColor(R.color.white, true)
    }

    override fun onStateRetry() {
        presenter.onRefresh()
    }

    override fun setRefreshing(needsLoad: Boolean) {
        // Only stored here; the reload happens when refreshIfPending is called.
        this.needsLoad = needsLoad
    }

    private fun dismissTooltip() {
        if (tooltip != null) {
            tooltip!!.dismiss()
        }
        // Cleared even when no popup exists, so a later showNoConnection shows nothing until
        // onDataRefreshed.
        tooltipAllowed = false
    }

    private fun trackScreenView() {
        // A screen view is only counted when the list holds at least one row.
        if (adapter.itemCount > 0) {
            trackScreenView("My_Recipe_List", "", null)
        }
    }

    override fun onFacetOptionChanged(position: Int, code: String, name: String) {
    }

    override fun onDataRefreshed() {
        super.onDataRefreshed()

        // Allows tooltips again after each refresh, then records the screen view.
        tooltipAllowed = true
        trackScreenView()
    }

    companion object {
        private const val ARG_SCREEN_TITLE = "arg_screen_title"

        /**
         * Stores the title in the arguments so onContentRendered can pass it to the presenter.
         */
        fun newInstance(title: String): FavouriteRecipesFragment {
            val fragment = FavouriteRecipesFragment()
            val bundle = Bundle()
            bundle.putString(ARG_SCREEN_TITLE, title)
            fragment.arguments = bundle
            return fragment
        }
    }
}
