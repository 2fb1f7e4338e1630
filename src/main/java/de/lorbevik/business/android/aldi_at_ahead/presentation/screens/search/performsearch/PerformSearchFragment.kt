/*
 * Runs a three-tab search screen for products, recipes and stores: a SearchView sits above a
 * ViewPager2 that is linked to a TabLayout, and SearchResultsPagerAdapter supplies the pages. The
 * fragment is the view for PerformSearchPresenter. Typed text, page changes and tab callbacks go
 * to the presenter, which calls back here to set hints, tabs, suggestions and focus, and to push
 * the product list, recipe list or store locator fragments. Launch arguments are written by
 * newInstance and read in onContentRendered, which then initializes the presenter. Query and page
 * listeners are attached in onStart and removed in onStop.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page.RecipeListA2Fragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.tabs.SearchTabFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ContentType
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.KeyboardUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.WindowUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.hide
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.show
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.setEnabledState
import de.lorbevik.business.android.aldi_hu.R
import databinding.FragmentPerformSearchBinding
import analytics2.SearchTracking
import app.storelocator.StoreLocatorFragment
import productlist.SearchProductListFragment as ProductListFragment
import searchmodel.RecentSearch
import searchmodel.SearchLocation
import searchmodel.SearchSuggestion
import javax.inject.Inject

/**
 * Serves three roles at once: the presenter's view, the listener for events from the tab pages,
 * and the tracker that forwards search events to SearchTracking.
 */
class PerformSearchFragment : BaseSearchFragment<FragmentPerformSearchBinding>(), PerformSearchView,
    SearchTabFragment.SearchTabListener,
    PerformSearchTracker {

    /**
     * Injected rather than constructed here; the query listeners check isInitialized before using
     * it.
     */
    @Inject
    override lateinit var presenter: PerformSearchPresenter

    private lateinit var binding: FragmentPerformSearchBinding

    /**
     * Starts true and is cleared by onFragmentReady, then set again by onDataRefreshed. It gates
     * openMainHome in onResume and the automatic focus in focusSearchIfAllowed.
     */
    private var focusOnResume = true

    /**
     * Read from the arguments in onContentRendered; only when it is true is the keyboard layout
     * listener created, added in onResume and removed in onPause.
     */
    private var fromBottomBar: Boolean = false

    /**
     * Stays null unless fromBottomBar is set, so the add and remove calls in onResume and onPause
     * skip it through the safe call.
     */
    private var keyboardListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Kept so onStop can unregister the same callback instance; it is cleared afterwards so a
     * later onStart registers a fresh one.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    /**
     * The stock checker flag and the product fields below keep their defaults until
     * onContentRendered reads the arguments; the store navigation methods then forward them to
     * StoreLocatorFragment.
     */
    private var stockChecker = false

    private var isRegional = false

    private var productId = ""

    private var productName = ""

    private var productImageUrl = ""

    /**
     * Built on first use, which requires the fragment to be attached because getString needs a
     * context. The title order fixes the tab indices used throughout: 0 for products, 1 for
     * recipes and 2 for stores, matching setSearchHint.
     */
    private val pagerAdapter by lazy {
        SearchResultsPagerAdapter(
            this,
            listOf(
                getString(R.string.search_product_label),
                getString(R.string.search_recipe_label),
                getString(R.string.search_store_label)
            ),
            this
        )
    }

    companion object {
        /**
         * Each key written into the bundle must match the key read back in onContentRendered. A
         * null searchTerm, productId or productImageUrl is stored as null, and the two-argument
         * getString then returns the default "".
         */
        fun newInstance(
            screenTag: ContentType?,
            fromBottomBar: Boolean,
            searchTerm: String?,
            isFromPdp: Boolean,
            productId: String?,
            stockChecker: Boolean,
            productName: String,
            isRegional: Boolean,
            productImageUrl: String?,
        ) =
            PerformSearchFragment().apply {
                val bundle = Bundle()
                bundle.putSerializable("ARGUMENT_SCREEN_TAG", screenTag)
                bundle.putBoolean("arg_from_bottom_bar", fromBottomBar)
                bundle.putString("search_term", searchTerm)
                bundle.putBoolean("from_pdp", isFromPdp)
                bundle.putBoolean("stock_checker", stockChecker)
                bundle.putString("product_id", productId)
                bundle.putString("product_name", productName)
                bundle.putBoolean("is_regional", isRegional)
                bundle.putString("productImageUrl", productImageUrl)
                arguments = bundle
            }
    }

    /**
     * Configures the pager, the cancel button and the search field, then tries to focus the field.
     * It reads binding, so bindBinding must already have been called.
     */
    override fun initViewFlipper() {
        super.initViewFlipper()
        setStatusBarColor(R.color.checkbox_blue_selected, false)
        val tabs = listOf(
            getString(R.string.search_product_label),
            getString(R.string.search_recipe_label),
            getString(R.string.search_store_label)
        )
        WindowUtils.adjustResize(requireActivity())
        binding.apply {
            //Disable ViewPager swipe
            viewPager.isUserInputEnabled = false
            // Setup ViewPager
            viewPager.adapter = pagerAdapter
            // With three pages, a limit of 2 keeps the pages on both sides of the current one
            // alive, so all three tabs stay created.
            viewPager.offscreenPageLimit = 2

            //cancel button underline
            cancelButton.paintFlags = binding.cancelButton.paintFlags.or(Paint.UNDERLINE_TEXT_FLAG)

            // Only sets the disclaimer text here; showInfoMessage controls whether it is
            // displayed.
            storeAvailabilityDisclaimer.text = getString(R.string.search_storeavailabilitydisclaimer_text)
            // The appcompat SearchView always inflates this text field, so the lookup finds it.
            val searchEditText =
                searchView.findViewById<EditText>(com.google.android.material.R.id.search_src_text)!!

            // Set the hint text color
            searchEditText.setHintTextColor(ContextCompat.getColor(requireContext(), R.color.midLightGrey))

            searchEditText.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD

            // The length filter cuts input to 200 characters, and the presenter's filter then
            // applies its own rules. The query listeners also pass text through stripInvalidChars,
            // so filtering happens at two levels.
            searchEditText.filters =
                arrayOf(
                    InputFilter.LengthFilter(200),
                    presenter.createInputFilter()
                )
            focusSearchIfAllowed()
        }
    }

    override fun onSuggestionPicked(suggestion: SearchSuggestion) =
        presenter.onSuggestionSelected(suggestion)

    override fun onRecentSearchPicked(recentSearch: RecentSearch) =
        presenter.onRecentSearchSelected(recentSearch)

    /**
     * The product id goes to the store locator only in stock checker or regional mode. For
     * example, with stockChecker false and isRegional false the call passes "".
     */
    override fun onRecentModelPicked(model: SearchLocation) {
        clearSearchFocus()
        navigateToStores(model, getString(R.string.storelocator_nearme_label), if (stockChecker || isRegional) productId else "")
    }

    override fun onStoreIdPicked(storeId: String) {
        // Flags a pending refresh before the presenter acts, so a later reloadIfPending reloads
        // every tab.
        markPendingRefresh()
        presenter.onStoreSelected(storeId)
    }

    override fun onFocusChanged(hasFocus: Boolean) =
        presenter.updateSearchEnabled(hasFocus)

    override fun onSearchErrorClosed() =
        presenter.onSearchDismissed()

    override fun onSearchRetry() =
        presenter.retryPendingSearch()

    override fun onCloseRequested() = onBackRequested()

    override fun onResumeReload() {
        super.onResumeReload()
        setStatusBarColor(R.color.checkbox_blue_selected, false)
        openMainHome()
        presenter.observeConnection()
        // Tells the adapter again which tab is showing, because the current page may have been
        // displayed while the screen was not active.
        binding.viewPager.currentItem.also { pagerAdapter.notifyTabShown(it) }
    }

    override fun onDataRefreshed() {
        super.onDataRefreshed()
        // Re-enables focus on resume after refreshed data arrives, so focusSearchIfAllowed on the
        // next line can actually focus the field.
        focusOnResume = true
        openMainHome()
        focusSearchIfAllowed()
        setStatusBarColor(R.color.checkbox_blue_selected, false)
    }

    override fun focusSearchView() {
        // Focuses whenever the fragment is visible; unlike focusSearchIfAllowed it skips the back
        // stack and focusOnResume checks.
        if (isVisible) {
            binding.searchView.apply {
                isFocusable = true
                requestFocus()
                KeyboardUtils.showKeyboard(requireActivity(), binding.searchView)
            }
        }
    }

    override fun setSearchHint(tab: Int) {
        // Maps a tab index to its placeholder; any index outside 0 to 2 clears the hint to an
        // empty string.
        val hint = when (tab) {
            0 -> getString(R.string.search_product_placeholder)
            1 -> getString(R.string.search_recipe_placeholder)
            2 -> getString(R.string.search_store_placeholder)
            else -> ""
        }
        binding.searchView.queryHint = hint
    }

    override fun reloadIfPending() {
        super.reloadIfPending()
        openMainHome()
        // pendingRefresh is set through markPendingRefresh. Each tab is reached through
        // createFragment and cast to SearchTabFragment, and any other page type would throw
        // ClassCastException.
        if (pendingRefresh) {
            val adapter = pagerAdapter
            for (i in 0 until adapter.itemCount) {
                (adapter.createFragment(i) as SearchTabFragment).reloadIfPending()
            }
        }
    }

    override fun updateTab(index: Int) = pagerAdapter.updateTab(index)

    override fun setCurrentTab(index: Int) {
        binding.viewPager.currentItem = index
    }

    override fun setSearchText(term: String) {
        // The safe call means nothing is set if the field is not found in the SearchView.
        binding.searchView.findViewById<EditText>(com.google.android.material.R.id.search_src_text)?.setText(term)
    }

    override fun setInteractionAllowed(allowed: Boolean) {
        // Only the true case does anything: it re-notifies the current tab. Passing false changes
        // nothing here.
        if (allowed) {
            pagerAdapter.notifyTabShown(binding.viewPager.currentItem)
        }
    }

    override fun setSearchViewEnabled(enabled: Boolean) {
        setEnabledRecursively(binding.searchView, enabled)
    }

    /**
     * Walks the view tree depth first, updating each parent before its children, so every nested
     * view in the SearchView gets the same state.
     */
    private fun setEnabledRecursively(view: View, enabled: Boolean) {
        view.setEnabledState(enabled)
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                setEnabledRecursively(view.getChildAt(i), enabled)
            }
        }
    }

    override fun resetTab(index: Int) = pagerAdapter.resetTab(index)

    override fun refreshTab(index: Int) = pagerAdapter.refreshTab(index)

    override fun hideCancelButton() = binding.cancelButton.hide()

    override fun showInfoMessage() = binding.storeAvailabilityDisclaimer.show()

    override fun clearSuggestions() {
        // Gives every tab an empty list rather than only the current one.
        for (i in 0 until pagerAdapter.itemCount) {
            pagerAdapter.setSuggestions(i, emptyList())
        }
    }

    override fun setSuggestions(index: Int, suggestions: List<SearchSuggestion>) =
        pagerAdapter.setSuggestions(index, suggestions)

    override fun clearSearchFocus() {
        binding.searchView.apply {
            clearFocus()
            // Making the view unfocusable stops it from taking focus again until focusSearchView
            // or focusSearchIfAllowed makes it focusable.
            isFocusable = false
            KeyboardUtils.hideKeyboard(requireActivity(), binding.searchView)
        }
    }

    override fun setTabsHidden(hidden: Boolean) {
        binding.tabLayout.visibility = if (hidden) View.GONE else View.VISIBLE
    }

    override fun setTabQuery(index: Int, query: String) {
        pagerAdapter.setQuery(index, query)
    }

    override fun clearTabSelection(currentTab: Int) {
        pagerAdapter.clearTabSelection(currentTab)
    }

    override fun announceSuggestions() {
        // Get the AccessibilityManager instance
        val accessibilityManager =
            requireContext().getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager?

        accessibilityManager?.apply {
            // Create a new AccessibilityEvent
            if (this.isEnabled) {
                // Runs only when accessibility is enabled. From Android 11 on, the event comes
                // from the constructor; older versions use obtain.
                val event
                    : AccessibilityEvent =
                    if (PermissionUtils.isAndroid11OrLater()) {
                        AccessibilityEvent(AccessibilityEvent.TYPE_ANNOUNCEMENT)
                    } else {
                        AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT)
                    }
                event.apply {
                    // Set the event source class name
                    className = PerformSearchFragment::class.java.name

                    // Set the event source package name
                    packageName = requireContext().packageName

                    // Add the text to be spoken
                    text.add(getString(R.string.search_accessibilitysuggestions_label))
                }

                // Send the event
                sendAccessibilityEvent(event)
            }
        }
    }

    /**
     * Each push uses a fixed tag: product results and recipe results have their own, and both
     * store navigations share "StoresFragment".
     */
    override fun navigateToProductList(term: String) {
        pushFragmentWithDelay(
            ProductListFragment.newInstance(
                term,
            ),
            "search_result_product_list",
        )
    }

    override fun navigateToRecipeList(term: String) {
        pushFragmentWithDelay(
            RecipeListA2Fragment.newInstance(term),
            "search_result_recipe_list"
        )
    }

    /**
     * Forwards the product fields captured from the arguments so the store locator can run in
     * stock checker or regional mode. It marks a refresh as pending after the push, so the tabs
     * reload when this screen is back on top.
     */
    override fun navigateToStores(location: SearchLocation, title: String, productId: String) {
        pushFragmentWithDelay(
            StoreLocatorFragment.newSearchInstance(
                title,
                location.latitude,
                location.longitude,
                productId,
                stockChecker,
                productName,
                isRegional,
                productImageUrl
            ),
            "StoresFragment"
        )
        markPendingRefresh()
    }

    /**
     * Unlike navigateToStores, it passes neither isRegional nor the image URL.
     */
    override fun navigateToStoreDetails(storeId: String) {
        pushFragmentWithDelay(
            StoreLocatorFragment.newFavouriteInstance(
                storeId,
                stockChecker,
                productId,
                productName
            ),
            "StoresFragment"
        )
    }

    override fun bindBinding(binding: FragmentPerformSearchBinding) {
        // Every later use of binding depends on this assignment; the field is lateinit, so access
        // before it throws.
        this.binding = binding
    }

    override fun onStart() {
        super.onStart()
        // Registration here is paired with removal in onStop, so each start attaches exactly one
        // set of listeners.
        setupSearchListeners()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tab titles come from the adapter, so the tab labels always match the pager pages.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = pagerAdapter.getPageTitle(position)
        }.attach()
    }

    /**
     * Each search type reports two events: the search term with its position, and a show-all event
     * with the same position.
     */
    override fun trackProductSearch(searchTerm: String, position: Int) {
        SearchTracking.trackInternalSearchProducts(searchTerm, position)
        SearchTracking.trackShowAllProducts(position)
    }

    override fun trackRecipeSearch(searchTerm: String, position: Int) {
        SearchTracking.trackInternalSearchRecipes(searchTerm, position)
        SearchTracking.trackShowAllRecipes(position)
    }

    override fun trackStoreSearch(searchTerm: String, position: Int) {
        SearchTracking.trackInternalSearchStores(searchTerm, position)
        SearchTracking.trackShowAllStores(position)
    }

    override fun trackNullSearch(screen: String, searchTerm: String) =
        SearchTracking.trackNullSearch(screen, searchTerm)

    private fun setupSearchListeners() {
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // A tab switch re-runs the presenter logic for the new search type, using the text
                // currently in the SearchView.
                presenter.onSearchTypeSelected(position, binding.searchView.query.toString())
            }
        }.also { pageChangeCallback = it })
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning true marks the submit as handled, so SearchView skips its default action.
            // The query is stripped of invalid characters before it reaches the presenter.
            override fun onQueryTextSubmit(query: String): Boolean {
                if (::presenter.isInitialized) {
                    presenter.onSearchSubmitted(presenter.stripInvalidChars(query))
                }
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                if (::presenter.isInitialized) {
                    presenter.onSearchTextChanged(presenter.stripInvalidChars(newText))
                }
                return true
            }
        })
    }

    override fun setupClickListeners() {
        super.setupClickListeners()
        // Cancelling goes only through the presenter; the fragment does nothing more itself.
        binding.cancelButton.setOnClickListener {
            presenter.onSearchCancelled()
        }
    }

    override fun getLayoutResId(): Int = R.layout.fragment_perform_search

    /**
     * Reads every launch argument with a default. Without arguments, screenTag stays null,
     * searchTerm is "" and all flags are false. The presenter is then initialized with those
     * values.
     */
    override fun onContentRendered() {
        setStatusBarColor(R.color.checkbox_blue_selected, false)
        var screenTag: ContentType? = null
        var searchTerm = ""
        var fromPdp = false
        arguments?.apply {
            screenTag =
                if (PermissionUtils.isAndroid13OrLater()) {
                    getSerializable("ARGUMENT_SCREEN_TAG", ContentType::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    getSerializable("ARGUMENT_SCREEN_TAG") as ContentType?
                }
            fromBottomBar = getBoolean("arg_from_bottom_bar", false)
            searchTerm = getString("search_term", "")
            fromPdp = getBoolean("from_pdp", false)
            isRegional = getBoolean("is_regional", false)
            productId = getString("product_id", "")
            stockChecker = getBoolean("stock_checker", false)
            productName = getString("product_name", "")
            isRegional = getBoolean("is_regional", false)
            productImageUrl = getString("productImageUrl", "")
        }
        presenter.initialize(
            screenTag,
            fromBottomBar,
            searchTerm,
            fromPdp,
            productId,
            stockChecker,
        )
        if (fromBottomBar) {
            // Created only for bottom bar launches; the two lambdas are passed to the keyboard
            // helper, which decides when each one runs.
            keyboardListener = KeyboardUtils.createKeyboardListener(binding.root, { openMainTab() }, { openMainSection() })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is switched only below Android 11.
        if (!PermissionUtils.isAndroid11OrLater()) {
            setThemeResId(R.style.AppTheme2)
        }
    }

    override fun onPause() {
        super.onPause()
        if (fromBottomBar) {
            // Removes the layout listener while paused; onResume adds it back.
            keyboardListener?.let { binding.root.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        }
    }

    override fun onResume() {
        super.onResume()
        setStatusBarColor(R.color.checkbox_blue_selected, false)
        if (focusOnResume) {
            openMainHome()
        }
        // The check on fromBottomBar repeats the guard in onPause, so adding and removing always
        // happen under the same condition.
        if (fromBottomBar) keyboardListener?.let {
            binding.root.viewTreeObserver.addOnGlobalLayoutListener(it)
        }
    }

    override fun onStop() {
        super.onStop()
        // remove listeners
        binding.apply {
            // Clears the query listener and unregisters the page callback that onStart registered.
            searchView.setOnQueryTextListener(null)
            pageChangeCallback?.let { viewPager.unregisterOnPageChangeCallback(it) }
            pageChangeCallback = null
        }
    }

    override fun onFragmentReady() {
        super.onFragmentReady()
        // After this runs, onResume no longer calls openMainHome and focusSearchIfAllowed stops
        // focusing, until onDataRefreshed sets the flag again.
        focusOnResume = false
    }

    override fun providePresenter(): BasePresenter<*, *> {
        return presenter
    }

    override fun focusSearchIfAllowed() {
        // Shows the keyboard only when this fragment is last in its parent manager and resume
        // focus is still allowed.
        if (isTopOfBackStack() && focusOnResume) {
            binding.searchView.apply {
                isFocusable = true
                requestFocus()
                KeyboardUtils.showKeyboard(requireActivity(), binding.searchView)
            }
        }
    }

    //if not top of backstack don't focus searchview
    private fun isTopOfBackStack(): Boolean {
        // Compares by identity against the last fragment in the parent manager; it returns false
        // if the fragment is not added or the list is empty.
        if (!isAdded) return false
        val fragments = parentFragmentManager.fragments
        return fragments.isNotEmpty() && fragments.last() === this
    }
}
