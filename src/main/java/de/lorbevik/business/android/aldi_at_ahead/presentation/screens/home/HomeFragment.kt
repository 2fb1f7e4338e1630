/*
 * Runs the home screen: a vertical RecyclerView of tiles whose content, navigation targets and
 * per-row updates come from HomePresenter through the HomeView callbacks. showCategories fills the
 * `tiles` list through presenter.buildTileList and hands it to the adapter. onScreen, onEvent and
 * updateTile each swap one tile on the UI thread through replaceTile. A `navigating` flag ignores
 * repeat tile and photo taps until resetNavigation clears it, and most navigation and lifecycle
 * callbacks call it. Deeplinks are stored in screenName and analyticsParams with isPaused set, and
 * are handled at once if the presenter is injected, otherwise later in hideFilters.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.home

import android.app.Activity
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.adobe.marketing.mobile.MobilePrivacyStatus
import com.google.gson.Gson
import com.microsoft.appcenter.utils.HandlerUtils
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.MBoxContentRequestParameter
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.dropshipvoucher.main.RedeemVoucherActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.favouriterecipes.FavouriteRecipesFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.ScreenNavigationBuilder
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.LandingFragment as TabContainerFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer.PdfViewerActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.preiskick.PreiskickFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ProductDetailsFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer.ImageViewerActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_details_page.RecipeDetailsPageFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page.CatalogRecipeListFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop.adapter.ShopTileAdapter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview.EmbeddedWebViewFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview.WebViewType
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ContentType
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DialogFactory
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.NavigationScreen
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ScreenStateViewModel as BlankScreenViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ParcelableKeyValue
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductItemViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.CategoryViewModel
import de.lorbevik.business.android.aldi_at_ahead.data.entity.TargetCarouselTileEntity
import de.lorbevik.business.android.aldi_at_ahead.utils.CartManager
import de.lorbevik.business.android.aldi_at_ahead.utils.Country
import de.lorbevik.business.android.aldi_at_ahead.utils.FragmentStackUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.OneTrustManager
import de.lorbevik.business.android.aldi_at_ahead.utils.WebLinkUtils
import de.lorbevik.business.android.aldi_hu.R
import databinding.TilesBinding
import category.ui.CategoryFragment
import category.ui.CategoryPresenter
import app.base.ZenneTixFragment
import analytics2.AnalyticsTracker
import analytics2.AppInstallTracker
import analytics2.PageEventTracker
import analytics2.ProductEventTracker
import analytics2.RecipeEventTracker
import view.EventListener
import view.PrivacyListener
import app.infoscreen.InfoScreenFragment
import app.page.PageResolver
import app.page.PageType
import productlist.CatalogProductListFragment
import app.tiles.TileViewModel
import app.carousel.CarouselViewHolder
import app.carouselmodel.CarouselViewModel
import app.product.model.OfferDetail
import app.product.model.ProductDetail
import base.BaseFragment
import availability.AvailabilityListeners
import webview.WebViewOptions
import javax.inject.Inject
import timber.log.Timber

/**
 * Acts as the presenter's view, the adapter's tile listener and the analytics privacy listener.
 * Each view holder update looks up the row by adapter position and does nothing when that row is
 * not laid out.
 */
class HomeFragment : HomeFragmentBase<TilesBinding>(), HomeView, ShopTileAdapter.TileListener, HomeRefreshView,
    EventListener, PrivacyListener {

    /**
     * Holds the last tapped tile position, or the product id from onPhotoTapped. onResumeReload
     * and onDataRefreshed pass it to presenter.onCarouselRefresh and then set it to -1.
     */
    private var selectedPosition = 0
    /**
     * Replaced with a new instance in both initViewFlipper and refreshContent. It must be set
     * before submitTiles or replaceTile run, or the lateinit access throws.
     */
    private lateinit var adapter: ShopTileAdapter
    /**
     * Working copy of the displayed tiles. showCategories refills it, replaceTile edits it, and
     * the same list instance goes to both the adapter and the presenter.
     */
    private val tiles: MutableList<TileViewModel> = ArrayList()

    /**
     * Checked with isInitialized in reloadIfPending and handleDeeplink, because those calls can
     * arrive before injection has happened.
     */
    @Inject override lateinit var presenter: HomePresenter
    @Inject lateinit var analytics: AnalyticsTracker
    /**
     * Set only through bindBinding. Every view access in this class goes through it.
     */
    private lateinit var binding: TilesBinding

    /**
     * Set true by the first accepted tap in onTileClick or onPhotoTapped, so later taps are
     * dropped until resetNavigation sets it back to false.
     */
    private var navigating = false

    /**
     * Coming back online clears the tap guard, so a tap that stalled while offline does not block
     * the screen.
     */
    override fun onOfflineStateChanged(isOffline: Boolean) {
        super.onOfflineStateChanged(isOffline)
        if (!isOffline) {
            resetNavigation()
        }
    }

    override fun getLayoutResId(): Int = R.layout.fragment_home

    override fun bindBinding(binding: TilesBinding) {
        this.binding = binding
    }

    /**
     * The refresh runs only when the presenter exists and a refresh is pending, and pendingRefresh
     * is cleared only after presenter.refreshHome is called. The tap guard is reset whether or not
     * a refresh ran.
     */
    override fun reloadIfPending() {
        if (this::presenter.isInitialized && pendingRefresh) {
            presenter.refreshHome()
            pendingRefresh = false
        }
        resetNavigation()
    }

    /**
     * A loaded cart forces a refresh through markPendingRefresh and reloadIfPending. Clearing the
     * cart flag afterwards means the next hide refreshes only if the cart was loaded again.
     */
    override fun onFragmentHidden() {
        val cartLoaded: Boolean = CartManager.getInstance().isCartLoaded()

        if (cartLoaded) {
            markPendingRefresh()
            reloadIfPending()
            CartManager.getInstance().clearCartLoaded()
        }
    }

    /**
     * Attaches a fresh, empty adapter, so rows appear again only after the next submitTiles.
     */
    override fun refreshContent() {
        super.refreshContent()
        adapter = ShopTileAdapter(this, tileClickListener)
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.isNestedScrollingEnabled = false
    }

    /**
     * Besides setting up the list, this binds the server error texts used for the blank or error
     * state and registers this fragment for privacy updates, which lead to onPrivacyChanged.
     */
    override fun initViewFlipper() {
        super.initViewFlipper()
        setStatusBarColor(R.color.midBlue, false)
        adapter = ShopTileAdapter(this, tileClickListener)
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.isNestedScrollingEnabled = false
        val blankScreenViewModel: BlankScreenViewModel = BlankScreenViewModel.builder()
            .title(getString(R.string.servererror_title_label))
            .description(getString(R.string.servererror_description_label))
            .buttonText(getString(R.string.servererror_tryagain_button))
            .build()
        bindViewModel(blankScreenViewModel)
        // The fragment passes itself as the PrivacyListener here.
        analytics.updatePrivacy(this)
    }

    /**
     * Given to every ShopTileAdapter created here. Both callbacks push an InfoScreenFragment under
     * the same tag and differ only in their title and text strings.
     */
    private val tileClickListener = object: AvailabilityListeners{
        override fun onDropshipInfoClick() {
            pushFragmentWithDelay(InfoScreenFragment.FACTORY.create(getString(R.string.dropship_availability_more_info_title), getString(R.string.dropship_availability_more_info_text)), "InfoScreenFragment_TAG")
        }
        override fun onAvailabilityInfoClick() {
            pushFragmentWithDelay(InfoScreenFragment.FACTORY.create(getString(R.string.availability_note_more_info_title), getString(R.string.availability_note_more_info_text)), "InfoScreenFragment_TAG")
        }
    }

    // No follow-up action once the email confirmation dialog is confirmed.
    private fun reloadContent() {
    }

    /**
     * Opens a product CategoryFragment for the banner. The first two arguments are passed as null.
     */
    override fun showBanner(id: String, name: String, categoryViewModel: CategoryViewModel) {
        resetNavigation()
        pushFragmentWithDelay(CategoryFragment.newInstance(null, null, id, CategoryPresenter.CategoryType.PRODUCT, name, categoryViewModel), "TAG")
    }

    /**
     * The cast accepts a null holder, but a non-null holder of another type would throw a
     * ClassCastException, so the position must point at a carousel row.
     */
    override fun showItemCount(position: Int, count: Int) {
        val tileViewHolder: CarouselViewHolder? =
            binding.recyclerView.findViewHolderForAdapterPosition(position) as CarouselViewHolder?
        tileViewHolder?.bindFlag(count, true)
    }

    override fun showScrollPosition(position: Int, first: Int, second: Int) {
        val tileViewHolder: CarouselViewHolder? =
            binding.recyclerView.findViewHolderForAdapterPosition(position) as CarouselViewHolder?

        tileViewHolder?.bindImagePosition(first, second)
    }

    /**
     * submitList is followed by notifyDataSetChanged, so every row rebinds even when only one tile
     * changed.
     */
    fun submitTiles(tiles: List<TileViewModel>) {
        adapter.submitList(tiles)
        adapter.notifyDataSetChanged()
    }

    /**
     * Example: tapping tile 3 sets selectedPosition to 3. The next resume calls
     * onCarouselRefresh(3) and then sets it to -1, so a second resume with no tap in between
     * passes -1.
     */
    override fun onResumeReload() {
        presenter.onCarouselRefresh(selectedPosition)
        setStatusBarColor(R.color.midBlue, false)
        resetNavigation()
        selectedPosition = -1
    }

    override fun showSortOptions(position: Int, sortIndex: Int) {
        val tileViewHolder: CarouselViewHolder? =
            binding.recyclerView.findViewHolderForAdapterPosition(position) as CarouselViewHolder?

        tileViewHolder?.bindIndex(sortIndex)
    }

    /**
     * Opens the store search with an empty query and every flag false.
     */
    override fun showRetryButton() {
        resetNavigation()
        openSearch(ContentType.STORE, "", false, "", false, "", false)
    }

    /**
     * Maps a parsed page type to a screen. Missing keys become empty strings. PDP, RDP, PLP and
     * RLP do nothing when params is null, while PREISKICK still opens with empty ids. Example: PDP
     * with product_code=123 calls showWarning("123", ""), which opens ProductDetailsFragment.
     * Unlisted types are ignored.
     */
    private fun handleDeeplinkType(type: PageType, params: Map<String, String>?) {
        when (type) {
            PageType.SPECIALBUY -> {
                // Despite its name, showProgress pushes the ZenneTix screen here.
                showProgress()
            }
            PageType.PDP -> {
                if (params != null) {
                    showWarning(params["product_code"] ?: "", "")
                }
            }
            PageType.RDP -> {
                if (params != null) {
                    showToast(params["code"] ?: "", "")
                }
            }
            PageType.PLP -> {
                if (params != null) {
                    showDialog(params["catalogCode"] ?: "", params["catalogName"] ?: "", false, "")
                }
            }
            PageType.PREISKICK -> {
                showProducts(params?.get("catalogCode") ?: "", params?.get("catalogName") ?: "", null)
            }
            PageType.RLP -> {
                if (params != null) {
                    showErrorMessage(
                        params["catalogCode"] ?: "",
                        params["catalogName"] ?: "",
                        ""
                    )
                }
            }
            else -> {}
        }
    }

    /**
     * Binds only the changed item inside the carousel row, not the whole row.
     */
    override fun showProductDetailScreen(
        position: Int,
        itemPosition: Int,
        model: ProductItemViewModel
    ) {
        val tileViewHolder = binding.recyclerView.findViewHolderForAdapterPosition(position) as CarouselViewHolder?
        tileViewHolder?.bindListingItem(itemPosition, model)
    }

    override fun hideLoadingOverlay() {
        resetNavigation()
    }

    override fun refreshList() {
        presenter.refreshHome()
    }

    override fun showPriceRange(
        position: Int,
        minPrice: Int,
        maxPrice: Int,
        currentPrice: Int
    ) {
        val tileViewHolder: CarouselViewHolder? =
            binding.recyclerView.findViewHolderForAdapterPosition(position) as CarouselViewHolder?
        tileViewHolder?.bindRatingCounts(minPrice, maxPrice, currentPrice, true)
    }

    /**
     * getMBoxContent is called inside the posted block, so the lookup itself runs on the UI
     * thread. A null url becomes an empty string, and the request is always marked page-specific.
     */
    override fun onEvent(url: String?, tilePosition: Int, eventName: String?) {
        HandlerUtils.runOnUiThread { this.replaceTile(presenter.getMBoxContent(MBoxContentRequestParameter(url ?: "", NavigationScreen.HOME, true, eventName)), tilePosition) }
    }

    /**
     * Follows the same steps as onResumeReload: it refreshes the selected carousel and then sets
     * selectedPosition to -1.
     */
    override fun onDataRefreshed() {
        super.onDataRefreshed()
        setStatusBarColor(R.color.midBlue, false)
        presenter.onCarouselRefresh(selectedPosition)
        resetNavigation()
        selectedPosition = -1
    }

    /**
     * Shows the warning under the fixed id "unknown_url_error". It is used for unknown or missing
     * deeplinks.
     */
    private fun showUnknownUrlError() {
        binding.infoMessage.show(
            "unknown_url_error",
            InfoMessageContainer.MessageType.WARNING,
            getString(R.string.url_not_valid),
            null,
            4000
        )
    }

    override fun onPrivacyReset() {
        // Nothing to do here
    }

    /**
     * categoryId is passed both as the id and as the third argument.
     */
    override fun showProducts(
        categoryId: String,
        categoryName: String,
        externalRules: ArrayList<ParcelableKeyValue>?
    ) {
        pushFragmentWithDelay(PreiskickFragment.newInstance(categoryId, categoryName, categoryId, externalRules), "PreiskickFragment")
    }

    /**
     * Only records an analytics asset click and does not navigate.
     */
    override fun showProductDetails(productCode: String?, componentType: String, pageName: String, targetScreen: String) {
        PageEventTracker.trackAssetClick(productCode, componentType, pageName, targetScreen)
    }

    /**
     * A null pageName is sent as an empty string.
     */
    override fun trackClick(componentName: String?, componentType: String, pageName: String?, targetScreen: String) {
        PageEventTracker.trackAssetClick(componentName, componentType, pageName ?: "", targetScreen)
    }

    /** The listing presenter reports a carousel item tap here: it is tracked as an asset click. */
    override fun showBanner(s: String?, s1: String, s2: String?, s3: String) {
        // The four arguments are forwarded in the same order.
        trackClick(s, s1, s2, s3)
    }

    override fun showContent() {
        renderState(BasePresenter.ContentState.CONTENT)
    }

    override fun showAddToBasketError(item: CarouselViewModel, position: Int) {
        Timber.w("Adding to basket failed at %d", position)
    }

    /**
     * Only a link that builds a BaseFragment leads to openMainLink and a push under the link as
     * tag. Any other result only resets the tap guard.
     */
    override fun showTitle(linkToScreen: String) {
        resetNavigation()
        val screen: Fragment? = ScreenNavigationBuilder.forLink(linkToScreen).build()
        if (screen is BaseFragment<*>) {
            openMainLink(linkToScreen)

            pushFragmentWithDelay(screen, linkToScreen)
        }
    }

    /**
     * requireActivity throws if the fragment is detached.
     */
    override fun showImage(imageUrl: String) {
        val activity = requireActivity()

        startActivity(ImageViewerActivity.createIntent(activity, imageUrl))
    }

    /**
     * Checking activity first keeps requireActivity from throwing when the fragment is detached.
     * Confirming the dialog opens the link in the external browser through showNetworkError with
     * false.
     */
    override fun showConfirmationDialog(externalPDPLink: String) {
        resetNavigation()
        if (activity != null) {
            DialogFactory.createWebPageDialog(requireActivity()) { this.showNetworkError(externalPDPLink, false) }.show()
        }
    }

    /**
     * The home status bar colour is set only when the top child fragment is a HomeFragment, so a
     * pushed child keeps its own colour.
     */
    override fun onResume() {
        super.onResume()
        val topFragment = FragmentStackUtils.getTopFragment(childFragmentManager)

        if (topFragment is HomeFragment) {
            setStatusBarColor(R.color.midBlue, false)
        }
    }


    /**
     * Despite its name, this opens the favourite recipes screen using the given title.
     */
    override fun showUrl(title: String) {
        resetNavigation()
        pushFragmentWithDelay(FavouriteRecipesFragment.newInstance(title), "FavouriteRecipesFragment")
    }

    override fun showAddToBasketSuccess(
        carouselViewModel: CarouselViewModel,
        position: Int
    ) {
        val tileViewHolder: CarouselViewHolder? =
            binding.recyclerView.findViewHolderForAdapterPosition(position) as CarouselViewHolder?

        tileViewHolder?.updateCarousel(carouselViewModel)
    }

    /**
     * Example: two fast taps on tile 1 reach the presenter once. The second tap is dropped because
     * navigating stays true until a navigation callback calls resetNavigation.
     */
    override fun onTileClick(tilePosition: Int) {
        if (!navigating) {
            navigating = true
            presenter.onTileClick(tilePosition)
            selectedPosition = tilePosition
        }
    }

    /**
     * Passed straight to the presenter, with no tap guard.
     */
    override fun showQuantityChange(
        position: Int,
        r1: Int,
        r2: Int,
        isPlus: Boolean
    ) {
        presenter.onTilePositionChanged(position, r1, r2, isPlus)
    }

    /**
     * Uses the same guard as onTileClick, but stores productId in selectedPosition rather than a
     * tile position.
     */
    override fun onPhotoTapped(productId: Int, photoPosition: Int) {
        if (!navigating) {
            navigating = true
            presenter.onTileItemClick(productId, photoPosition, "Homescreen")
            selectedPosition = productId
        }
    }

    /**
     * Energy label taps skip the tap guard.
     */
    override fun onPhotoClicked(productId: Int, photoPosition: Int) {
        presenter.onEnergyLabelClick(productId, photoPosition)
    }

    override fun onPhotoRemoved(position: Int, productPosition: Int) {
        presenter.onFavouriteClick(position, productPosition)
    }

    override fun setupClickListeners() {
        super.setupClickListeners()
    }

    /**
     * Despite its name, this opens the catalog recipe list screen.
     */
    override fun showErrorMessage(categoryId: String, categoryName: String, mboxId: String) {
        resetNavigation()
        pushFragmentWithDelay(CatalogRecipeListFragment.newInstance(categoryId, categoryName, mboxId), "CatalogRecipeListPageFragment")
    }

    override fun showQuantityPicker(position: Int, flipNumber: Int) {
        val tileViewHolder: CarouselViewHolder? =
            binding.recyclerView.findViewHolderForAdapterPosition(position) as CarouselViewHolder?

        tileViewHolder?.bindPosition(flipNumber)
    }

    /**
     * The deeplink and params are stored before the presenter check. Without a presenter, isPaused
     * stays true so hideFilters can replay the deeplink later. Otherwise "unknown" shows an error,
     * the email confirmation link stores the token and shows a dialog, and any other link clears
     * the parent tab back stack and dispatches by page type. The `!!` throws if parseType returns
     * null. The method returns true in every case.
     */
    override fun handleDeeplink(deeplink: String, params: Map<String, String>?): Boolean {
        isPaused = true
        screenName = deeplink
        analyticsParams = params
        if (this::presenter.isInitialized) {
            if (deeplink.equals("unknown", ignoreCase = true)) {
                showUnknownUrlError()
            } else if (deeplink.equals("SUBMIT_REVIEW_EMAIL_CONFIRMATION", ignoreCase = true)) {
                val currentParams = analyticsParams
                if (currentParams != null) {
                    val token = currentParams["bv_authtoken"]
                    if (token != null) {
                        presenter.setBvToken(token)
                    }
                }
                showRetryDialog()
            } else {
                val fragment: Fragment? = parentFragment

                if (fragment is TabContainerFragment) {
                    fragment.clearBackStack()
                }

                val type = PageResolver.parseType(deeplink)
                // Reads the stored params, which are the same values just saved from the argument.
                handleDeeplinkType(type!!, analyticsParams)
            }

            isPaused = false
        }
        return true
    }

    /**
     * Replays a deeplink held back by handleDeeplink. It first forces a home refresh, and a null
     * screenName is treated like "unknown". isPaused is cleared at the end, so each stored
     * deeplink is replayed once.
     */
    override fun hideFilters() {
        if (isPaused) {
            markPendingRefresh()
            reloadIfPending()
            val deeplink = screenName

            if (deeplink == null || deeplink.equals("unknown", ignoreCase = true)) {
                showUnknownUrlError()
            } else if (deeplink.equals("SUBMIT_REVIEW_EMAIL_CONFIRMATION", ignoreCase = true)) {
                if (analyticsParams != null) {
                    // Reads the field again with `!!` after the null check above.
                    val token = analyticsParams!!["bv_authtoken"]
                    if (token != null) {
                        presenter.setBvToken(token)
                    }
                }
                showRetryDialog()
            } else if (!deeplink.equals("unknown", ignoreCase = true)) {
                val fragment: Fragment? = parentFragment

                if (fragment is TabContainerFragment) {
                    fragment.clearBackStack()
                }

                val type = PageResolver.parseType(deeplink)
                handleDeeplinkType(type!!, analyticsParams)
            } else {
                val fragment: Fragment? = parentFragment

                if (fragment is TabContainerFragment) {
                    fragment.clearBackStack()
                }

                val type = PageResolver.parseType(deeplink)
                handleDeeplinkType(type!!, analyticsParams)
            }

            isPaused = false
        }
    }

    /**
     * The confirm action calls reloadContent.
     */
    private fun showRetryDialog() {
        resetNavigation()
        if (activity != null) {
            DialogFactory.createEmailConfirmationDialog(
                requireActivity()
            ) { this.reloadContent() }.show()
        }
    }

    /**
     * Despite its name, this only records a "Homescreen" screen view.
     */
    override fun dismissLoading() {
        trackScreenView("Homescreen", "", null)
    }

    /**
     * Scrolls the tile list back to the first row.
     */
    override fun hideProgress2() {
        binding.recyclerView.smoothScrollToPosition(0)
    }

    override fun onGreetingItemClick(position:Int) {
        presenter.onLeafletTileClick(position)
    }

    /**
     * Opens the recipe details screen, but under the same tag that showWarning uses for product
     * details.
     */
    override fun showToast(recipeId: String, mboxId: String) {
        resetNavigation()
        val recipeDetailsPageFragment = RecipeDetailsPageFragment.newInstance(recipeId)
        recipeDetailsPageFragment.setRecipeAndMbox(recipeId, mboxId)

        pushFragmentWithDelay(recipeDetailsPageFragment, "ProductDetailsPageFragment")
    }

    /**
     * Opens a recipe CategoryFragment with no view model.
     */
    override fun showLink(categoryId: String, categoryName: String) {
        resetNavigation()
        pushFragmentWithDelay(CategoryFragment.newInstance(null, null, categoryId, CategoryPresenter.CategoryType.RECIPE, categoryName, null), "CATEGORY_RECIPE_FRAGMENT_TAG")
    }

    /**
     * catalogId is passed twice, together with the default query entries.
     */
    override fun showHeaders(catalogId: String, categoryName: String, defaultQuery: Set<Map.Entry<String, String>>) {
        resetNavigation()
        pushFragmentWithDelay(CatalogProductListFragment.newInstanceWithQuery(catalogId, categoryName, catalogId, defaultQuery, false, true, ""), "PLPTAG")
    }

    /**
     * The sale date goes into the slot where showDialog passes categoryId again.
     */
    override fun showCoupon(categoryId: String, onSaleDate: String, categoryName: String, isProductList: Boolean, mboxId: String?) {
        resetNavigation()
        pushFragmentWithDelay(CatalogProductListFragment.newInstance(categoryId, categoryName, onSaleDate, isProductList, mboxId), "CatalogProductListPageFragment")
    }

    /**
     * onWebViewOpening runs only when the host is MainActivity and the caller asks for it.
     * Standard links use custom tabs, unlisted types open externally, and navigation is reset in
     * every case.
     */
    override fun showProductDetail(urlLink: String, prepareActivity: Boolean, model: WebViewOptions, webViewType: WebViewType) {
        when (webViewType) {
            WebViewType.WITH_NAVIGATION, WebViewType.WITHOUT_NAVIGATION -> {
                if (requireActivity() is MainActivity && prepareActivity) {
                    (requireActivity() as MainActivity).onWebViewOpening()
                }
                // Embedded web view when supported, otherwise custom tabs
                if (WebLinkUtils.isWebViewAvailable(context)) {
                    openFragmentWithDelay(EmbeddedWebViewFragment.newInstance(urlLink, model, false), "EmbeddedWebViewFragment", false)
                } else {
                    WebLinkUtils.openUrlWithCustomTabs(requireActivity(), urlLink)
                }
            }
            WebViewType.STANDARD -> {
                WebLinkUtils.openUrlWithCustomTabs(requireActivity(), urlLink)
            }
            else -> {
                WebLinkUtils.openUrlInBrowser(requireActivity(), urlLink)
            }
        }
        // Runs after every branch, so the tap guard is cleared even for external links.
        resetNavigation()
    }

    /**
     * Marked as needing API level 34. The transition override comes after startActivity so that it
     * applies to the activity just opened.
     */
    @RequiresApi(34)
    override fun clearList() {
        resetNavigation()
        startActivity(RedeemVoucherActivity.createIntent(requireContext(), false))
        PermissionUtils.overrideActivityTransition(
            requireActivity(),
            Activity.OVERRIDE_TRANSITION_OPEN,
            R.anim.slide_right_in,
            R.anim.slide_left_out
        )
    }

    /**
     * Both product id and mbox id are stored on the fragment before it is pushed.
     */
    override fun showWarning(productId: String, mboxId: String) {
        resetNavigation()
        val productDetailsPageFragment = ProductDetailsFragment.newInstance(productId)
        productDetailsPageFragment.setMboxArguments(productId, mboxId)
        pushFragmentWithDelay(productDetailsPageFragment, "ProductDetailsPageFragment")
    }

    /**
     * categoryId is passed twice.
     */
    override fun showDialog(categoryId: String, categoryName: String, isProductList: Boolean, mboxId: String) {
        resetNavigation()
        pushFragmentWithDelay(CatalogProductListFragment.newInstance(categoryId, categoryName, categoryId, isProductList, mboxId), "CatalogProductListPageFragment")
    }

    /**
     * Example: with 5 tiles and position 2, slot 2 is replaced, the presenter is told, row 2 is
     * notified, and then the list is rebuilt through buildTileList and fully resubmitted. When the
     * list is empty, the presenter and adapter calls still run. A position outside the list throws
     * IndexOutOfBoundsException.
     */
    private fun replaceTile(message: TileViewModel?, position: Int) {
        // No content came back for this tile: the current tile stays.
        if (message == null) return
        if (tiles.isNotEmpty()) {
            tiles[position] = message
        }
        presenter.updateTile(tiles, position)
        adapter.submitList(tiles)
        adapter.notifyItemChanged(position)
        val newList: ArrayList<TileViewModel> = ArrayList(presenter.buildTileList(tiles))
        tiles.clear()
        tiles.addAll(newList)
        submitTiles(tiles)
    }

    /**
     * Posted to the UI thread because replaceTile changes the adapter.
     */
    override fun updateTile(tileViewModel: TileViewModel, position: Int) {
        HandlerUtils.runOnUiThread {
            replaceTile(tileViewModel, position)
        }
    }

    /**
     * The parameter shadows the field, so only `this.tiles` is the stored list. It is cleared,
     * refilled from buildTileList and given to the presenter with this fragment as callback before
     * it is displayed.
     */
    override fun showCategories(tiles: List<TileViewModel>) {
        binding.recyclerView.isNestedScrollingEnabled = false
        this.tiles.clear()
        val newList: ArrayList<TileViewModel> = ArrayList(presenter.buildTileList(tiles))
        this.tiles.addAll(newList)
        presenter.requestTilesUpdate(this.tiles, this)
        submitTiles(this.tiles)
    }

    /**
     * url holds JSON for a carousel entity. Gson returns null for null input and throws on
     * malformed JSON. A non-page-specific "E14-carousel-container" carousel is loaded by the
     * presenter. Every other case fetches mbox content on the UI thread and replaces the tile.
     */
    override fun onScreen(url: String?, tilePosition: Int, isPageSpecificTile: Boolean, eventName: String?) {
        val carousel = Gson().fromJson(url, TargetCarouselTileEntity::class.java)
        carousel?.setMboxId(eventName)
        if (carousel != null && carousel.getContainerName() != null && carousel.getContainerName().equals("E14-carousel-container", ignoreCase = true) && !isPageSpecificTile) {
            presenter.loadCarouselTile(carousel, tilePosition)
        } else {
            HandlerUtils.runOnUiThread {
                replaceTile(presenter.getMBoxContent(MBoxContentRequestParameter(url ?: "", NavigationScreen.HOME, isPageSpecificTile, eventName)), tilePosition)
            }
        }
    }

    /**
     * The wishlist flow records a wishlist event, and every other call records a recipe toggle
     * with the same arguments.
     */
    override fun showPromotionBadge(productCode: String, isPromotion: Boolean, isWishListFlow: Boolean, mboxId: String) {
        if (isWishListFlow) {
            ProductEventTracker.trackWishlist(productCode, "Homescreen", isPromotion, mboxId)
        } else {
            RecipeEventTracker.trackRecipeToggle(productCode, "Homescreen", isPromotion, mboxId)
        }
    }

    companion object {}

    /**
     * Opens the energy rating sheet flow through the presenter.
     */
    override fun onPageChanged(productCode: Int, productPosition: Int) {
        presenter.onEnergyRatingSheetClick(productCode, productPosition)
    }

    /**
     * Opens the PDF viewer titled with the energy label data sheet text.
     */
    override fun showMessage(pdfLink: String) {
        startActivity(PdfViewerActivity.createIntent(requireActivity(), pdfLink, getString(R.string.productdetail_energylabeldatasheet_label)))
    }

    /**
     * The web view flow uses custom tabs, and the other flow uses the external browser. Both reset
     * the tap guard.
     */
    override fun showNetworkError(urlLink: String, isWebviewFlow: Boolean) {
        if (isWebviewFlow) WebLinkUtils.openUrlWithCustomTabs(requireContext(), urlLink) else WebLinkUtils.openUrlInBrowser(requireContext(), urlLink)
        resetNavigation()
    }

    override fun showFilterResult(
        productListItemViewModel: ProductCellViewModel,
        position: Int,
        itemPosition: Int
    ) {
        val tileViewHolder: CarouselViewHolder? =
            binding.recyclerView.findViewHolderForAdapterPosition(position) as CarouselViewHolder?
        if (tileViewHolder != null) {
            tileViewHolder.bindListingAction(productListItemViewModel, itemPosition)
        }
    }

    /**
     * Marks a refresh as pending, so the next reloadIfPending reloads the home content.
     */
    override fun onStop() {
        super.onStop()
        pendingRefresh = true
        resetNavigation()
    }

    /**
     * Clears the tap guard set in onTileClick and onPhotoTapped.
     */
    private fun resetNavigation() {
        navigating=false
    }

    /**
     * Records a product removal with no extra details and the "Homescreen" page name.
     */
    override fun showProductOffer(productCode: String, price: Double, index: Int, listing: Int, mboxId: String) {
        ProductEventTracker.trackProductRemoved(OfferDetail(productCode, price, null, emptyList(), "Homescreen", index, listing, mboxId))
    }
    /**
     * The cart is refreshed only when Country.COUNTRY_AT.get() equals "hu" ignoring case and
     * OneTrust reports consent for the given id.
     */
    override fun onPrivacyChanged(mobilePrivacyStatus: MobilePrivacyStatus) {
        if (true == "hu".equals(Country.COUNTRY_AT.get(), ignoreCase = true) && OneTrustManager.hasConsent(requireActivity(), "7dee7bfe-4b8d-4819-837a-fc7a3205fbfa")) {
            presenter.refreshCartIfNeeded()
        }
    }
    /**
     * Records a product addition for the home screen.
     */
    override fun showProductPrice(productCode: String, price: Double, index: Int, mboxId: String) {
        ProductEventTracker.trackProductAdded(ProductDetail(productCode, price, index, null, false, emptyList(), "Homescreen", mboxId))
    }
    override fun onItemMoved(position1:Int, position2: Int) {
        presenter.onHeroSliderClick(position1, position2)
    }
    override fun onRatingChanged(rating: Int, position: Int, isRefreshRequired: Boolean, childPosition: Int) {
        presenter.changeQuantity(rating, position, isRefreshRequired, childPosition)
    }

    /**
     * A retry from the error state reloads the home content.
     */
    override fun onStateRetry() {
        presenter.loadHome()
    }

    /**
     * After loading, a pending "unknown" deeplink shows its error and screenName is cleared, so
     * the error appears only once.
     */
    override fun onContentRendered() {
        presenter.loadHome()
        val deeplink = screenName
        if (deeplink != null && deeplink.equals("unknown", ignoreCase = true)) {
            showUnknownUrlError()
            screenName = null
        }
    }

    /**
     * Records the app install using the hosting activity.
     */
    override fun onInjectRequested() {
        AppInstallTracker.trackAppInstall(requireActivity())
    }

    override fun showEmptyState() {
        resetNavigation()
    }

    /**
     * Pushes the ZenneTix screen and is used for SPECIALBUY deeplinks.
     */
    override fun showProgress() {
        resetNavigation()
        pushFragmentWithDelay(ZenneTixFragment.create(), "ZenneTix")
    }

    /**
     * The search runs inside presenter.runWhenConnected, not directly.
     */
    override fun openStoreSearch() {
        presenter.runWhenConnected {
            openSearch(ContentType.STORE, "", false, "", false, "", false)
        }
    }

    /**
     * Forwarded to presenter.pinProductToBasket with the same arguments.
     */
    override fun onRatingSubmitted(rating: Int, position: Int, isRefreshRequired: Boolean, childPosition: Int) {
        presenter.pinProductToBasket(rating, position, isRefreshRequired, childPosition)
    }
}
