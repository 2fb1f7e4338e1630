/*
 * Shows the recipes landing screen as a vertical list of tiles, and turns presenter results into
 * navigation, tracking and in-place tile updates. The presenter delivers the tile list through
 * showCategories, which filters it and then asks the presenter to load the tiles. Single tiles
 * come back through onScreen, onEvent and updateTile, and replaceTile swaps them into the shared
 * tiles list on the UI thread. Carousel results such as rating counts, flags and basket state go
 * straight into the visible CarouselViewHolder at an adapter position. A navigationLocked flag set
 * by taps and cleared by most result callbacks and by lifecycle, refresh and connectivity
 * callbacks makes a second tap do nothing until the first is answered.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipes.recipes

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics2.AnalyticsTracker
import analytics2.PageEventTracker
import analytics2.ProductEventTracker
import analytics2.RecipeEventTracker
import availability.AvailabilityListeners
import app.carousel.CarouselViewHolder
import category.ui.CategoryFragment
import category.ui.CategoryPresenter
import com.google.gson.Gson
import com.microsoft.appcenter.utils.HandlerUtils
import app.databinding.TilesBindingBase
import de.lorbevik.business.android.aldi_at_ahead.data.entity.TargetCarouselTileEntity
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.MBoxContentRequestParameter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.favouriterecipes.FavouriteRecipesFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.ScreenNavigationBuilder
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ProductDetailsFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_details_page.RecipeDetailsPageFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page.CatalogRecipeListFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page.RecipeListFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.SearchActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop.adapter.ShopTileAdapter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview.EmbeddedWebViewFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview.WebViewType
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ContentType
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.NavigationScreen
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ScreenStateViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ParcelableKeyValue
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductItemViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.CategoryViewModel
import de.lorbevik.business.android.aldi_at_ahead.utils.FragmentStackUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.WebLinkUtils
import de.lorbevik.business.android.aldi_hu.R
import base.BaseFragment
import payloads.TilePayload
import productlist.CatalogProductListFragment
import app.base.ZenneTixFragment
import view.EventListener
import app.tiles.TileViewModel
import app.carouselmodel.CarouselViewModel
import timber.log.Timber
import webview.WebViewOptions
import javax.inject.Inject

/**
 * Serves as the RecipesView the presenter reports to, as the adapter's tile listener and as an
 * EventListener. Each callback forwards to recipesPresenter, updates the tile list or a visible
 * view holder, or opens another screen.
 */
class RecipesFragment : BaseRecipesFragment<TilesBindingBase>(),
    ShopTileAdapter.TileListener,
    RecipesView, RecipesTracker, EventListener {

    @Inject
    lateinit var recipesPresenter: RecipesPresenter

    @Inject
    lateinit var tracker: AnalyticsTracker

    /**
     * Set by bindBinding. Every RecyclerView access goes through it, so it must be bound before
     * initViewFlipper or any view-holder update runs.
     */
    private lateinit var tilesBinding: TilesBindingBase
    override fun getLayoutResId(): Int = R.layout.fragment_recipes

    /**
     * Created in initViewFlipper and again in setUpRecyclerView. Because it is lateinit, the
     * methods that submit lists or notify changes throw if neither has run yet.
     */
    private lateinit var adapter: ShopTileAdapter

    private var language: String = ""
    /**
     * The fragment's own list of displayed tiles. The same instance is given to the adapter and to
     * recipesPresenter.updateTileAt, and replaceTile edits it in place, so its indices must match
     * adapter positions.
     */
    private val tiles: MutableList<TileViewModel> = mutableListOf()
    /**
     * Exposes the injected presenter to the base class. Reading it before injection fails, because
     * recipesPresenter is lateinit.
     */
    override val presenter: BasePresenter<*, *>
        get() = recipesPresenter

    /**
     * Passed to each adapter this fragment creates. Both of its availability callbacks do nothing.
     */
    private val tileCallbacks: AvailabilityListeners = NoOpTileCallbacks()

    /**
     * Swaps one tile and redraws only its row. Example: with three tiles and i = 1, index 1 is
     * replaced, the presenter is told about index 1, and only row 1 is notified.
     */
    private fun replaceTile(tile: TileViewModel?, i: Int) {
        // No tile came back (for example an unknown mbox): the cached tile stays as it is.
        if (tile == null) return
        // Before showCategories has filled the list, the new tile is dropped. The presenter
        // update, submitList and row notification still run, with the unchanged list.
        if (tiles.isNotEmpty()) {
            tiles[i] = tile
        }
        recipesPresenter.updateTileAt(tiles, i)
        // The list handed over is the same instance as before, so notifyItemChanged follows to
        // redraw position i explicitly.
        adapter.submitList(tiles)
        adapter.notifyItemChanged(i)
    }

    /**
     * onTileClick, onPhotoTapped and onPhotoRemoved return early while this is true, and set it
     * before calling the presenter. Result callbacks, onStop, refreshes, hideLoadingOverlay and
     * coming back online clear it.
     */
    private var navigationLocked = false



    override fun showCategory(id: String, name: String, categoryViewModel: CategoryViewModel?) {
        // Cleared first so that the next tap is accepted again.
        navigationLocked = false
        pushFragmentWithDelay(
            CategoryFragment.newInstance(
                "",
                "",
                id,
                CategoryPresenter.CategoryType.RECIPE,
                name,
                categoryViewModel
            ), "CATEGORY_RECIPE_FRAGMENT_TAG"
        )
    }

    override fun onScreen(
        payloadJson: String?,
        position: Int,
        shouldForceRefresh: Boolean,
        mboxName: String?
    ) {
        // Gson returns null for a null payload. That case skips the carousel branch and is fetched
        // as mbox content, with an empty string as the payload.
        val data = Gson().fromJson(payloadJson, TargetCarouselTileEntity::class.java)
        data?.setMboxName(mboxName)
        // Only a recipe carousel container that is not force-refreshed is loaded as a carousel;
        // both names are compared ignoring case. Example: "e14-carousel-container" with "recipe"
        // and shouldForceRefresh false goes to loadCarouselTile. Any forced refresh, or any other
        // tile, is fetched as mbox content and replaced in place.
        if (data != null && data.componentType != null && data.componentType
                .equals("E14-carousel-container", ignoreCase = true) && data.contentType
                .equals("RECIPE", ignoreCase = true) && !shouldForceRefresh
        ) {
            recipesPresenter.loadCarouselTile(data, position)
        } else {
            // getMBoxContent is called inside the posted block, so the fetch result and the list
            // update are both handled on the UI thread.
            HandlerUtils.runOnUiThread {
                replaceTile(
                    recipesPresenter.getMBoxContent(
                        MBoxContentRequestParameter(
                            payloadJson ?: "",
                            NavigationScreen.RECIPES,
                            shouldForceRefresh,
                            mboxName
                        )
                    ), position
                )
            }
        }
    }

    /**
     * Reads tilesBinding, so it must run after bindBinding.
     */
    override fun initViewFlipper() {
        super.initViewFlipper()
        setStatusBarColor2(R.color.midBlue, false)
        adapter = ShopTileAdapter(this, tileCallbacks)
        tilesBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        tilesBinding.recyclerView.adapter = adapter
        // Screen-state texts for this view, taken from the server-error title, description and
        // try-again strings.
        val model = ScreenStateViewModel.builder()
            .title(getString(R.string.servererror_title_label))
            .description(getString(R.string.servererror_description_label))
            .buttonText(getString(R.string.servererror_tryagain_button)).build()
        bindViewModel(model)
    }

    /**
     * Does the same adapter and layout set-up as initViewFlipper, and also turns off nested
     * scrolling. Calling it replaces the adapter that showCategories and replaceTile feed.
     */
    fun setUpRecyclerView() {
        adapter = ShopTileAdapter(this, tileCallbacks)
        tilesBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        tilesBinding.recyclerView.adapter = adapter
        tilesBinding.recyclerView.isNestedScrollingEnabled = false
    }

    /**
     * Each resumed reload reloads the home view model, resets the status bar colour and clears the
     * lock.
     */
    override fun onResumeReload() {
        super.onResumeReload()
        recipesPresenter.loadHomeViewModel()
        setStatusBarColor2(R.color.midBlue, false)
        navigationLocked = false
    }

    override fun trackCategory(listId: String) {
        // Example: listId "42" gives the screen name "Recipe_SubCategory_1_42", which is tracked
        // together with "Recipe_Category_Overview".
        val screenName = String.format("%s%s", "Recipe_SubCategory_1_", listId)
        trackScreenView(screenName, "Recipe_Category_Overview", "")
    }

    /**
     * A pending mark triggers at most one retry, because the flag is cleared after onRetry. The
     * lock is cleared whether or not a retry ran.
     */
    override fun reloadIfPending() {
        if (pendingRefresh) {
            recipesPresenter.onRetry()
            pendingRefresh = false
        }
        navigationLocked = false
    }

    override fun showNetworkError(urlLink: String, isDisplayed: Boolean) {
        navigationLocked = false
        // isDisplayed chooses between opening the link in custom tabs and openUrlInBrowser.
        if (isDisplayed) {
            WebLinkUtils.openUrlWithCustomTabs(requireActivity(), urlLink)
        } else {
            WebLinkUtils.openUrlInBrowser(requireActivity(), urlLink)
        }
    }

    override fun showPriceRange(
        position: Int,
        positive: Int,
        neutral: Int,
        negative: Int
    ) {
        // findViewHolderForAdapterPosition returns null when that row is not laid out, so counts
        // for an off-screen carousel are skipped.
        val vh = tilesBinding.recyclerView.findViewHolderForAdapterPosition(position) as CarouselViewHolder?
        vh?.bindRatingCounts(positive, neutral, negative, true)

    }

    override fun showProductOffer(
        productCode: String,
        averageRating: Double,
        totalRatings: Int,
        quantity: Int,
        flag: String?
    ) {

    }

    override fun showFilterResult(
        productCellViewModel: ProductCellViewModel?,
        itemPosition: Int,
        adapterPosition: Int
    ) {

    }

    override fun showProductPrice(
        productCode: String,
        averageRating: Double,
        totalRatings: Int,
        recipeID: String?
    ) {
    }

    override fun showBanner(
        location: String?,
        componentType: String,
        title: String?,
        targetScreen: String
    ) {
        // Only tracks the click. Nothing is opened here, and the lock is left as it is.
        PageEventTracker.trackAssetClickWithFile(location, componentType, title, targetScreen)
    }

    /**
     * The pending refresh runs at the next reloadIfPending, which hideFilters also triggers.
     */
    fun onPendingRefresh() {
        markPendingRefresh()
    }

    fun onNavigationUnlocked() {
        navigationLocked = false
    }

    override fun onGreetingItemClick(position: Int) {

    }

    /**
     * Retry from the error state reloads the recipes, as onContentRendered and refreshList also
     * do.
     */
    override fun onStateRetry() {
        recipesPresenter.loadRecipes()
    }

    fun onResetNavigation() {
        navigationLocked = false
    }

    override fun openFavouriteRecipes(title: String) {
        navigationLocked = false
        pushFragmentWithDelay(
            FavouriteRecipesFragment.newInstance(title),
            "FavouriteRecipesFragment"
        )
    }

    /**
     * Coming back online clears the lock. Going offline leaves it unchanged.
     */
    override fun onOfflineStateChanged(isOffline: Boolean) {
        super.onOfflineStateChanged(isOffline)
        val online = !isOffline
        if (online) navigationLocked = false
    }

    /**
     * The first tap locks navigation and hands the tile position to the presenter. Later taps do
     * nothing until a callback clears the lock.
     */
    override fun onTileClick(tilePosition: Int) {
        if (navigationLocked) return
        navigationLocked = true
        recipesPresenter.onTileClicked(tilePosition)
    }

    override fun updateTile(tileViewModel: TileViewModel, tilePosition: Int) {
        // Posted to the UI thread, where replaceTile edits the tile list and the adapter.
        HandlerUtils.runOnUiThread { replaceTile(tileViewModel, tilePosition) }
    }

    /**
     * Works like the mbox branch of onScreen but always forces a refresh, so recipe carousels are
     * also fetched as mbox content here.
     */
    override fun onEvent(payloadJson: String?, position: Int, mboxName: String?) {
        HandlerUtils.runOnUiThread {
            replaceTile(
                recipesPresenter.getMBoxContent(
                    MBoxContentRequestParameter(
                        payloadJson ?: "",
                        NavigationScreen.RECIPES,
                        true,
                        mboxName
                    )
                ), position
            )
        }
    }

    /**
     * Replaces the whole list. filterDealTiles decides which tiles stay, the filtered tiles are
     * shown, and then the presenter loads them, with this fragment passed along.
     */
    override fun showCategories(tiles: List<TileViewModel>) {
        this.tiles.clear()
        // Filtering works on a copy, so this call leaves the caller's list unchanged.
        val filteredTiles = recipesPresenter.filterDealTiles(tiles.toMutableList())
        this.tiles.addAll(filteredTiles)
        adapter.submitList(this.tiles)
        recipesPresenter.loadTilesWithConfig(filteredTiles, this)
    }

    /**
     * Opens the same category screen as showCategory. It passes null instead of empty strings for
     * the first two arguments, and no view model.
     */
    override fun openCategory(categoryId: String, categoryName: String) {
        navigationLocked = false
        pushFragmentWithDelay(
            CategoryFragment.newInstance(
                null, null, categoryId, CategoryPresenter.CategoryType.RECIPE,
                categoryName, null
            ), "CATEGORY_RECIPE_FRAGMENT_TAG"
        )
    }
    override fun showProductDetail(
        urlLink: String,
        isWebLinkFromApp: Boolean,
        model: WebViewOptions,
        webViewType: WebViewType
    ) {
        navigationLocked = false
        // Both navigation variants get an embedded web view when one is available, and custom tabs
        // otherwise. STANDARD always uses custom tabs, and any other type goes to openUrlOrDialog.
        when (webViewType) {
            WebViewType.WITH_NAVIGATION, WebViewType.WITHOUT_NAVIGATION -> {
                // The host is told a web view is opening only when it is a MainActivity and the
                // link came from inside the app.
                if (requireActivity() is MainActivity) {
                    if (isWebLinkFromApp) {
                        (requireActivity() as MainActivity).onWebViewOpening()
                    }
                }
                if (WebLinkUtils.isWebViewAvailable(context)) {
                    openFragmentWithDelay(
                        EmbeddedWebViewFragment.newInstance(urlLink, model, false),
                        "EmbeddedWebViewFragment",
                        false
                    )
                } else {
                    WebLinkUtils.openUrlWithCustomTabs(requireActivity(), urlLink);
                }

            }
            WebViewType.STANDARD -> {
                WebLinkUtils.openUrlWithCustomTabs(requireActivity(), urlLink);
            }
            else -> {
                WebLinkUtils.openUrlOrDialog(
                    requireActivity(),
                    urlLink,
                    false
                )
            }
        }

    }

    override fun showToast(recipeId: String, source: String?) {
        navigationLocked = false
        // Opens recipe details and also passes recipeId to setRecipeAndMbox. A null source becomes
        // an empty string.
        val fragment =
            RecipeDetailsPageFragment.newInstance(recipeId).also {
                it.setRecipeAndMbox(recipeId, source ?: "")
            }
        pushFragmentWithDelay(fragment, "ProductDetailsPageFragment")
    }

    override fun onResume() {
        super.onResume()
        // The status bar colour is reset only when the top child fragment is a RecipeListFragment.
        if (FragmentStackUtils.getCurrentFragment(childFragmentManager) is RecipeListFragment) {
            setStatusBarColor2(R.color.midBlue, false)
        }
    }

    /**
     * Clears the lock so that a tap left unanswered before the screen stopped does not block
     * navigation afterwards.
     */
    override fun onStop() {
        super.onStop()
        navigationLocked = false
    }

    override fun showDialog(
        categoryId: String,
        categoryName: String,
        isSellPointAlert: Boolean,
        promoTitle: String?
    ) {
        navigationLocked = false
        // Category, flag and promo title go through unchanged, with an empty string as the third
        // argument.
        pushFragmentWithDelay(
            CatalogProductListFragment.newInstance(
                categoryId,
                categoryName, "", isSellPointAlert, promoTitle
            ), "CatalogProductListPageFragment"
        )
    }

    /**
     * The list argument is not used. Only the id and name reach the catalog recipe list, with an
     * empty third argument.
     */
    override fun showProducts(
        categoryId: String,
        categoryName: String,
        list: ArrayList<ParcelableKeyValue>?
    ) {
        navigationLocked = false
        pushFragmentWithDelay(
            CatalogRecipeListFragment.newInstance(
                categoryId,
                categoryName,
                ""
            ), "CatalogRecipeListPageFragment"
        )
    }

    /**
     * Opens the same screen as showProducts, but passes the keywords through instead of an empty
     * string.
     */
    override fun showErrorMessage(categoryId: String, categoryName: String, keywords: String?) {
        navigationLocked = false
        pushFragmentWithDelay(
            CatalogRecipeListFragment.newInstance(
                categoryId,
                categoryName,
                keywords
            ), "CatalogRecipeListPageFragment"
        )
    }

    override fun showRetryButton() {
        navigationLocked = false
        // Opens search for ContentType.STORE, with empty or false values for every other argument.
        startActivity(
            SearchActivity.newIntent(
                requireActivity(),
                ContentType.STORE,
                "",
                false,
                null,
                false,
                "",
                false,
                ""
            )
        )
    }

    /**
     * Rating events reach the presenter unchanged, carousel position and item index included.
     */
    override fun onRatingChanged(position: Int, index: Int, isAdded: Boolean, rating: Int) {
        recipesPresenter.changeQuantity(position, index, isAdded, rating)
    }

    override fun onRatingSubmitted(position: Int, index: Int, isAlreadyRated: Boolean, rating: Int) {
        recipesPresenter.pinProductToBasket(position, index, isAlreadyRated, rating)
    }

    override fun showProductDetailScreen(carouselPosition: Int, index: Int, model: ProductItemViewModel) {
        navigationLocked = false
        val adapterPosition = carouselPosition
        // The carousel position is used directly as the adapter position. If that row is not on
        // screen, the item is not bound.
        val vh = tilesBinding.recyclerView.findViewHolderForAdapterPosition(adapterPosition) as CarouselViewHolder?
        vh?.bindListingItem(index, model)
    }

    override fun showSortOptions(carouselIndex: Int, items: Int) {
    }

    override fun showQuantityPicker(carouselIndex: Int, pageNumber: Int) {
        // Passes pageNumber to the visible carousel's bindPosition. Nothing happens if the
        // carousel is off screen.
        val vh = tilesBinding.recyclerView.findViewHolderForAdapterPosition(carouselIndex) as CarouselViewHolder?
        vh?.bindPosition(pageNumber)
    }

    override fun onPhotoClicked(carouselIndex: Int, listPosition: Int) {
    }

    override fun showScrollPosition(carouselIndex: Int, listPosition: Int, items: Int) {
    }

    override fun showItemCount(index: Int, flag: Int) {
        navigationLocked = false
        val vh = tilesBinding.recyclerView.findViewHolderForAdapterPosition(index) as CarouselViewHolder?
        vh?.bindFlag(flag, true)
    }

    /**
     * Rebinds one row with a payload so the holder can apply a partial update. A null payload
     * means a full rebind.
     */
    fun onTileContentChanged(payload: TilePayload?, position: Int) {
        adapter.notifyItemChanged(position, payload)
    }

    override fun onContentRendered() {
        recipesPresenter.loadRecipes()
    }

    override fun onPageLoaded2() {
        tilesBinding.recyclerView.smoothScrollToPosition(0)
    }

    /**
     * Reading returns the stored language. Each write stores it and tracks a "Recipe_Overview"
     * screen view, even when the value has not changed.
     */
    override var rateAppLanguage: String
        get() = language
        set(value) = onLanguageSelected(value)

    private fun onLanguageSelected(language: String) {
        // Kept for onPhotoRemoved, which passes it to the recipesPresenter. It stays empty until a
        // language is selected.
        this.language = language
        trackScreenView("Recipe_Overview", "", "")
    }

    /**
     * After a data refresh, runs the same steps as onResumeReload.
     */
    override fun onDataRefreshed() {
        super.onDataRefreshed()
        recipesPresenter.loadHomeViewModel()
        setStatusBarColor2(R.color.midBlue, false)
        navigationLocked = false
    }

    /**
     * Locks navigation like onTileClick, and passes "Recipe_Overview" to the presenter along with
     * the item.
     */
    override fun onPhotoTapped(carouselIndex: Int, position: Int) {
        if (navigationLocked) return
        navigationLocked = true
        recipesPresenter.onItemClicked(carouselIndex, position, "Recipe_Overview")

    }

    override fun onPageChanged(carouselIndex: Int, pageNumber: Int) {

    }

    /**
     * Shares the lock with the tap handlers, so a favourite toggle and a navigation tap cannot
     * both start before one of them is answered.
     */
    override fun onPhotoRemoved(carouselIndex: Int, position: Int) {
        if (navigationLocked) return
        navigationLocked = true
        recipesPresenter.toggleFavourite(carouselIndex, position, language)
    }

    override fun showEmptyState() {
    }

    fun onLoadMore() {
    }

    fun onFooterClicked() {
    }

    override fun showConfirmationDialog(externalPDPLink: String) {
    }

    /**
     * Opens product details with the same tag that showToast uses. A null source becomes an empty
     * string.
     */
    override fun showWarning(productId: String, source: String?) {
        navigationLocked = false
        val fragment =
            ProductDetailsFragment.newInstance(productId).also {
                it.setMboxArguments(productId, source ?: "")
            }
        pushFragmentWithDelay(fragment, "ProductDetailsPageFragment")
    }

    override fun showPromotionBadge(
        productCode: String,
        isAdding: Boolean,
        isRecipe: Boolean,
        source: String?
    ) {
        // Both cases are tracked against "Recipe Landing Screen": recipes as recipe toggles, and
        // everything else as wishlist changes.
        if (isRecipe) {
            RecipeEventTracker.trackRecipeToggle(
                productCode,
                "Recipe Landing Screen",
                isAdding,
                source
            )
        } else {
            ProductEventTracker.trackWishlist(
                productCode,
                "Recipe Landing Screen",
                isAdding,
                source
            )
        }

    }

    class NoOpTileCallbacks internal constructor() : AvailabilityListeners {
        override fun onAvailabilityUpdated() {}
        override fun onAvailabilityRefreshed() {}
    }

    /** A tile click that leads nowhere frees the navigation again. */
    override fun hideLoadingOverlay() {
        navigationLocked = false
    }

    /**
     * Only logs. The lock and the tile list are left as they are.
     */
    override fun showAddToBasketError(item: CarouselViewModel, position: Int) {
        Timber.w("Adding to basket failed at %d", position)
    }

    /** Shows the carousel with its updated basket state at the given adapter position. */
    override fun showAddToBasketSuccess(item: CarouselViewModel, position: Int) {
        val vh = tilesBinding.recyclerView.findViewHolderForAdapterPosition(position) as CarouselViewHolder?
        vh?.updateCarousel(item)
    }

    /** The recipes tab has no filters; a pending refresh is run instead. */
    override fun hideFilters() {
        reloadIfPending()
    }

    /**
     * Empties the shared list and hands it to the adapter. Until showCategories refills the list,
     * replaceTile drops incoming tiles.
     */
    override fun clearList() {
        this.tiles.clear()
        adapter.submitList(this.tiles)
    }

    /** Scrolls the tiles back to the top. */
    override fun hideProgress2() {
        tilesBinding.recyclerView.smoothScrollToPosition(0)
    }

    override fun showContent() {
        renderState(BasePresenter.ContentState.CONTENT)
    }

    override fun refreshList() {
        recipesPresenter.loadRecipes()
    }

    /**
     * Must be called before initViewFlipper, which reads this binding.
     */
    override fun bindBinding(binding: TilesBindingBase) {
        this.tilesBinding = binding
    }



    override fun showTitle(linkToScreen: String) {
        navigationLocked = false
        // Only links that build to a BaseFragment are opened, first through openMainLink and then
        // pushed with the link as the tag. Other results open nothing, although the lock has
        // already been cleared.
        val builder = ScreenNavigationBuilder.forLink(linkToScreen)
        val fragment = builder.build()
        if (fragment is BaseFragment<*>) {
            openMainLink(linkToScreen)
            pushFragmentWithDelay(fragment, linkToScreen)
        }
    }

    override fun showProgress() {
        // Unlike the other methods that open screens, this one leaves the lock unchanged.
        pushFragmentWithDelay(ZenneTixFragment.create(), "ZenneTix")
    }

}
