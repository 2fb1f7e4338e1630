/*
 * Builds the shop tab around one local tile list that the adapter always receives as a fresh copy:
 * a full page from showCategories, or a single tile from updateTile, onEvent or onScreen, is
 * written into that list, run through presenter.insertPlaceholderTiles and submitted again. Most
 * other ShopView methods do one of three things: push a fragment or start an activity, forward an
 * event to a tracker, or rebind a single carousel row found by its adapter position.
 * selectedPosition links a tap to the next resume, when only that row is reloaded and the mark is
 * cleared. Tile replacements coming from events are posted to the UI thread before they touch the
 * list.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop

import android.app.Activity
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics2.AnalyticsTracker
import analytics2.PageEventTracker
import analytics2.ProductEventTracker
import analytics2.RecipeEventTracker
import app.base.ZenneTixFragment
import app.carousel.CarouselViewHolder
import app.carouselmodel.CarouselViewModel
import app.infoscreen.InfoScreenFragment
import app.product.model.OfferDetail
import app.product.model.ProductDetail
import app.tiles.TileViewModel
import availability.AvailabilityListeners
import base.BaseFragment
import category.ui.CategoryFragment
import category.ui.CategoryPresenter
import com.google.gson.Gson
import com.microsoft.appcenter.utils.HandlerUtils
import databinding.FragmentShopBinding
import de.lorbevik.business.android.aldi_at_ahead.data.entity.TargetCarouselTileEntity
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.MBoxContentRequestParameter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.dropshipvoucher.main.RedeemVoucherActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.favouriterecipes.FavouriteRecipesFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.ScreenNavigationBuilder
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
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ScreenStateViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ParcelableKeyValue
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductItemViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.CategoryViewModel
import de.lorbevik.business.android.aldi_at_ahead.utils.WebLinkUtils
import de.lorbevik.business.android.aldi_hu.R
import productlist.CatalogProductListFragment
import view.EventListener
import webview.WebViewOptions
import javax.inject.Inject
import timber.log.Timber

/**
 * The Webshop tab (NavigationScreen.SHOP, link "shop_entry_screen"): the tiles of the shop landing
 * page (hero tile, category tiles, product carousels) in one list, drawn by ShopTileAdapter as on
 * the home tab. Hilt injects the tracker and the presenter through ShopMembersInjector when the
 * fragment attaches; the presenter loads the page once the content is rendered. A tap on a tile
 * goes to ShopPresenter.onTileClicked, which answers with the screen to open; the carousel's cards
 * report their taps, basket and favourite buttons with the tile's adapter position.
 */
class ShopFragment : ShopBaseBindingFragment<FragmentShopBinding>(), ShopView, ShopCallback,
    ShopTileAdapter.TileListener, EventListener {

    @Inject lateinit var tracker: AnalyticsTracker
    /**
     * Overrides the presenter property of the base class, so the base fragment and this one use
     * the same injected instance.
     */
    @Inject override lateinit var presenter: ShopPresenter

    /**
     * Set in bindBinding; initViewFlipper and carouselAt read it, so the binding must be handed
     * over before the list is set up.
     */
    private lateinit var binding: FragmentShopBinding
    /**
     * Created in initViewFlipper; submitTiles uses it, so tiles delivered before that point would
     * hit an uninitialised lateinit property.
     */
    private lateinit var adapter: ShopTileAdapter

    /** The tiles shown, in adapter order; the positions the presenter gets index this list. */
    private val tiles: MutableList<TileViewModel> = ArrayList()

    /** The tile last tapped, whose carousel is reloaded when the screen comes back. */
    private var selectedPosition = -1

    override fun getLayoutResId(): Int = R.layout.fragment_shop

    override fun bindBinding(binding: FragmentShopBinding) {
        this.binding = binding
    }

    /**
     * Sets up the list before any tiles arrive. super runs first so the base set-up is in place,
     * and only then are the adapter, layout manager and error texts attached.
     */
    override fun initViewFlipper() {
        super.initViewFlipper()
        // availabilityListeners is declared further down, but its property initializer runs when
        // the fragment is constructed, so it is already set when this method runs.
        adapter = ShopTileAdapter(this, availabilityListeners)
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        // Nested scrolling is switched off for the list, so its scrolling is not passed on to a
        // nested-scrolling parent.
        binding.recyclerView.isNestedScrollingEnabled = false
        // Supplies the title, description and button text of the error state from the server-error
        // strings.
        bindViewModel(
            ScreenStateViewModel.builder()
                .title(getString(R.string.servererror_title_label))
                .description(getString(R.string.servererror_description_label))
                .buttonText(getString(R.string.servererror_tryagain_button))
                .build()
        )
    }

    /**
     * Both info links of the availability note push the same InfoScreenFragment under the same
     * tag; they differ only in the title and text resources.
     */
    private val availabilityListeners = object : AvailabilityListeners {
        override fun onDropshipInfoClick() {
            pushFragmentWithDelay(InfoScreenFragment.newInstance(getString(R.string.dropship_availability_more_info_title), getString(R.string.dropship_availability_more_info_text)), "InfoScreenFragment_TAG")
        }

        override fun onAvailabilityInfoClick() {
            pushFragmentWithDelay(InfoScreenFragment.newInstance(getString(R.string.availability_note_more_info_title), getString(R.string.availability_note_more_info_text)), "InfoScreenFragment_TAG")
        }
    }

    override fun onContentRendered() {
        presenter.loadShopContent()
    }

    /**
     * A retry refreshes the whole page through refreshShop instead of calling loadShopContent
     * again.
     */
    override fun onStateRetry() {
        presenter.refreshShop()
    }

    /** Coming back to the tab, the carousel last tapped is loaded again (stock, basket counts). */
    override fun onResumeReload() {
        // Example: a tap on tile 3 sets selectedPosition to 3, and the next resume reloads row 3.
        // Without a tap since the last resume, the presenter receives -1. The reset afterwards
        // stops a later resume from reloading the same row again.
        presenter.reloadCarousel(selectedPosition)
        selectedPosition = -1
    }

    // ShopCallback: the presenter reports here when it starts loading the page.
    override fun onCompleted() {
        // Tracks a view of the "Shop" page, with an empty string and null as the other arguments,
        // each time the presenter calls back.
        trackScreenView(PAGE_NAME, "", null)
    }

    // ---------------------------------------------------------------------------------------------
    // Tiles

    override fun showCategories(tiles: List<TileViewModel>) {
        // Replaces the whole list. The delivered tiles are copied before the presenter inserts
        // placeholders, and the result is copied again, so tiles shares no list object with the
        // caller or with the presenter's return value.
        this.tiles.clear()
        this.tiles.addAll(ArrayList(presenter.insertPlaceholderTiles(ArrayList(tiles))))
        // The presenter receives the final list, together with this fragment, before the adapter
        // gets it.
        presenter.submitTiles(this.tiles, this)
        submitTiles()
    }

    override fun updateTile(tileViewModel: TileViewModel, position: Int) {
        // Runs the replacement on the UI thread, where the tiles list and the adapter are changed.
        HandlerUtils.runOnUiThread { replaceTile(tileViewModel, position) }
    }

    private fun replaceTile(tile: TileViewModel?, position: Int) {
        // A null tile or a position outside 0 to size-1 is dropped. For example, position 5 with
        // four tiles changes nothing.
        if (tile == null || position < 0 || position >= tiles.size) return
        tiles[position] = tile
        // The presenter sees the list with the new tile at position before placeholders are worked
        // out again.
        presenter.replaceTile(tiles, position)
        // Here tiles itself is passed, not a copy. Copying the result before clear() keeps the new
        // list intact if the presenter hands back that same list object.
        val newList = ArrayList(presenter.insertPlaceholderTiles(tiles))
        tiles.clear()
        tiles.addAll(newList)
        submitTiles()
    }

    private fun submitTiles() {
        // The adapter gets its own copy, so the later clear and addAll on tiles do not change the
        // list it holds. notifyDataSetChanged then rebinds every row.
        adapter.submitList(ArrayList(tiles))
        adapter.notifyDataSetChanged()
    }

    override fun onTileClick(position: Int) {
        // Set before the presenter opens anything, so the position is ready for onResumeReload
        // when this screen comes back.
        selectedPosition = position
        presenter.onTileClicked(position)
    }

    // The shop landing page has no greeting tile, so its brochure button never shows here.
    override fun onGreetingItemClick(position: Int) {
    }

    // EventListener: content a personalised tile (mbox) asks for replaces that tile.
    override fun onEvent(url: String?, tilePosition: Int, eventName: String?) {
        HandlerUtils.runOnUiThread {
            // A null url becomes an empty string. This request always passes true as the
            // page-specific flag, whereas onScreen passes its own flag through. A null result or
            // an out-of-range position is dropped in replaceTile.
            replaceTile(presenter.getMBoxContent(MBoxContentRequestParameter(url ?: "", NavigationScreen.SHOP, true, eventName)), tilePosition)
        }
    }

    override fun onScreen(url: String?, tilePosition: Int, isPageSpecificTile: Boolean, eventName: String?) {
        // url holds JSON here. Gson returns null for a null or empty string, so carousel may be
        // null.
        val carousel: TargetCarouselTileEntity? = Gson().fromJson(url, TargetCarouselTileEntity::class.java)
        // The mbox id is set on any parsed carousel, before the container check below.
        carousel?.setMboxId(eventName)
        // Only a carousel whose container name equals "E14-carousel-container" (in any letter
        // case), on a tile that is not page specific, is loaded as a carousel tile. For example,
        // the same container with isPageSpecificTile true, or any other container name, goes to
        // getMBoxContent instead.
        if (carousel != null && carousel.getContainerName() != null && carousel.getContainerName().equals("E14-carousel-container", ignoreCase = true) && !isPageSpecificTile) {
            // Runs on the calling thread, while the other branch posts its replacement to the UI
            // thread.
            presenter.loadCarouselTile(carousel, tilePosition)
        } else {
            HandlerUtils.runOnUiThread {
                replaceTile(presenter.getMBoxContent(MBoxContentRequestParameter(url ?: "", NavigationScreen.SHOP, isPageSpecificTile, eventName)), tilePosition)
            }
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Carousel cards: each event carries the carousel's adapter position and the card's position.

    override fun onPhotoTapped(position: Int, photoPosition: Int) {
        selectedPosition = position
        // The carousel's position is kept for the resume reload, and the page name is sent with
        // the click.
        presenter.onItemClicked(position, photoPosition, PAGE_NAME)
    }

    override fun onPhotoRemoved(position: Int, photoPosition: Int) {
        presenter.onSaveClicked(position, photoPosition)
    }

    override fun onPhotoClicked(position: Int, photoPosition: Int) {
        presenter.onEnergyLabelClicked(position, photoPosition)
    }

    override fun onPageChanged(position: Int, page: Int) {
        presenter.onEnergyRatingClicked(position, page)
    }

    override fun onRatingChanged(position: Int, rating: Int, reported: Boolean, count: Int) {
        presenter.changeQuantity(position, rating, reported, count)
    }

    override fun onRatingSubmitted(position: Int, rating: Int, reported: Boolean, count: Int) {
        presenter.pinProductToBasket(position, rating, reported, count)
    }

    override fun showQuantityChange(basketPosition: Int, savedBasketIndex: Int, quantity: Int, isProduct: Boolean) {
        presenter.onLoadMore(basketPosition, savedBasketIndex, quantity, isProduct)
    }

    /**
     * Only a row that is currently laid out and is a CarouselViewHolder gives a holder. For a row
     * off screen or of another type, this returns null and the methods below do nothing.
     */
    private fun carouselAt(position: Int): CarouselViewHolder? =
        binding.recyclerView.findViewHolderForAdapterPosition(position) as? CarouselViewHolder

    override fun showAddToBasketSuccess(item: CarouselViewModel, position: Int) {
        carouselAt(position)?.updateCarousel(item)
    }

    override fun showAddToBasketError(item: CarouselViewModel, position: Int) {
        // A failed add is only logged with the carousel's position; no message is shown to the
        // user.
        Timber.w("Adding to basket failed at %d", position)
    }

    override fun showProductDetailScreen(position: Int, cartQuantity: Int, productItemViewModel: ProductItemViewModel) {
        carouselAt(position)?.bindListingItem(cartQuantity, productItemViewModel)
    }

    /**
     * Here the second argument, value, selects the row by adapter position.
     */
    override fun showFilterResult(item: ProductCellViewModel, value: Int, quantity: Int) {
        carouselAt(value)?.bindListingAction(item, quantity)
    }

    /**
     * From here to showPriceRange, the first argument selects the carousel row by adapter position
     * and the remaining arguments go to the holder.
     */
    override fun showQuantityPicker(quantity: Int, maxQuantity: Int) {
        carouselAt(quantity)?.bindPosition(maxQuantity)
    }

    override fun showSortOptions(value: Int, previousValue: Int) {
        carouselAt(value)?.bindIndex(previousValue)
    }

    override fun showScrollPosition(isClubcardItem: Int, position: Int, cartQuantity: Int) {
        carouselAt(isClubcardItem)?.bindImagePosition(position, cartQuantity)
    }

    override fun showItemCount(totalItems: Int, itemsInBasket: Int) {
        carouselAt(totalItems)?.bindFlag(itemsInBasket, true)
    }

    override fun showPriceRange(minPrice: Int, maxPrice: Int, price: Int, maxPrice1: Int) {
        carouselAt(minPrice)?.bindRatingCounts(maxPrice, price, maxPrice1, true)
    }

    override fun refreshList() {
        // Same full-page refresh as the error-state retry.
        presenter.refreshShop()
    }

    // ---------------------------------------------------------------------------------------------
    // States

    override fun showContent() {
        renderState(BasePresenter.ContentState.CONTENT)
    }

    override fun hideProgress2() {
        // Scrolls the list back to its first tile with an animation.
        binding.recyclerView.smoothScrollToPosition(0)
    }

    override fun hideLoadingOverlay() {
        hideOverlay()
    }

    override fun showEmptyState() {
        renderState(BasePresenter.ContentState.EMPTY)
    }

    // Nothing waits on the filters of this screen: it opens no deep link of its own.
    override fun hideFilters() {
    }

    override fun showMessage(message: String) {
        // An empty message shows no toast.
        if (message.isNotEmpty()) {
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun showRateAppDialog() {
        // A rate-app request is answered with the base class's onPageLoaded; no dialog is built in
        // this class.
        onPageLoaded()
    }

    // ---------------------------------------------------------------------------------------------
    // Navigation: the screens the presenter routes a tile, card or link to.

    override fun showStore(postcode: String, city: String, country: String, save: Boolean, source: String) {
        pushFragmentWithDelay(CatalogProductListFragment.newInstance(postcode, country, city, save, source), "CatalogProductListPageFragment")
    }

    override fun showDialog(title: String, link: String, isDfdc: Boolean, message: String?) {
        // title is passed in both the first and third places, with link between them. This method
        // and showStore push under the same tag.
        pushFragmentWithDelay(CatalogProductListFragment.newInstance(title, link, title, isDfdc, message), "CatalogProductListPageFragment")
    }

    override fun showProduct(mabeId: String, articleId: String, categoryViewModel: CategoryViewModel) {
        // showProduct and showCategory both open CategoryFragment, with type PRODUCT or RECIPE.
        // Only the product variant passes a CategoryViewModel.
        pushFragmentWithDelay(CategoryFragment.newInstance(null, null, mabeId, CategoryPresenter.CategoryType.PRODUCT, articleId, categoryViewModel), "TAG")
    }

    override fun showCategory(title: String, categoryId: String) {
        pushFragmentWithDelay(CategoryFragment.newInstance(null, null, title, CategoryPresenter.CategoryType.RECIPE, categoryId, null), "CATEGORY_RECIPE_FRAGMENT_TAG")
    }

    override fun showProducts(title: String, subTitle: String, sortTypes: ArrayList<ParcelableKeyValue>?) {
        pushFragmentWithDelay(PreiskickFragment.newInstance(title, subTitle, title, sortTypes), "PreiskickFragment")
    }

    override fun showWarning(code: String, errorMessage: String) {
        // The details page gets code as its argument, and again together with errorMessage through
        // setMboxArguments, before it is pushed.
        val productDetailsPageFragment = ProductDetailsFragment.newInstance(code)
        productDetailsPageFragment.setMboxArguments(code, errorMessage)
        pushFragmentWithDelay(productDetailsPageFragment, "ProductDetailsPageFragment")
    }

    override fun showToast(code: String, errorMessage: String) {
        val recipeDetailsPageFragment = RecipeDetailsPageFragment.newInstance(code)
        recipeDetailsPageFragment.setRecipeAndMbox(code, errorMessage)
        // Pushed under the same tag that showWarning uses for the product details page.
        pushFragmentWithDelay(recipeDetailsPageFragment, "ProductDetailsPageFragment")
    }

    override fun showErrorMessage(code: String, description: String, productItemViewModel: String?) {
        pushFragmentWithDelay(CatalogRecipeListFragment.newInstance(code, description, productItemViewModel), "CatalogRecipeListPageFragment")
    }

    override fun showTitle3(title: String) {
        pushFragmentWithDelay(FavouriteRecipesFragment.newInstance(title), "FavouriteRecipesFragment")
    }

    override fun showProgress() {
        pushFragmentWithDelay(ZenneTixFragment.create(), "ZenneTix")
    }

    override fun showRetryButton() {
        // Opens the base class's search for STORE, with empty strings and false for every other
        // argument.
        openSearch(ContentType.STORE, "", false, "", false, "", false)
    }

    /** Only a link that resolves to a screen of the app is opened. */
    override fun showTitle(title: String) {
        // If the builder returns null, or a fragment that is not a BaseFragment, the screen stays
        // as it is. Otherwise openMainLink runs before the push, and the link itself becomes the
        // back-stack tag.
        val screen: Fragment? = ScreenNavigationBuilder.forLink(title).build()
        if (screen is BaseFragment<*>) {
            openMainLink(title)
            pushFragmentWithDelay(screen, title)
        }
    }

    override fun showProductDetail(articleId: String, isAdult: Boolean, webViewOptions: WebViewOptions, webViewType: WebViewType) {
        // articleId is used as the address. Both navigation variants open the embedded web view
        // when the device can show one. STANDARD always uses custom tabs, and every other type
        // opens the external browser.
        when (webViewType) {
            WebViewType.WITH_NAVIGATION, WebViewType.WITHOUT_NAVIGATION -> {
                // MainActivity is told before the web view opens, and only for an adult article.
                if (requireActivity() is MainActivity && isAdult) {
                    (requireActivity() as MainActivity).onWebViewOpening()
                }
                // Without a usable web view, the same address falls back to custom tabs instead of
                // the embedded fragment.
                if (WebLinkUtils.isWebViewAvailable(context)) {
                    openFragmentWithDelay(EmbeddedWebViewFragment.newInstance(articleId, webViewOptions, false), "EmbeddedWebViewFragment", false)
                } else {
                    WebLinkUtils.openUrlWithCustomTabs(requireActivity(), articleId)
                }
            }
            WebViewType.STANDARD -> WebLinkUtils.openUrlWithCustomTabs(requireActivity(), articleId)
            else -> WebLinkUtils.openUrlInBrowser(requireActivity(), articleId)
        }
    }

    override fun showNetworkError(title: String, value: Boolean) {
        // value chooses custom tabs (true) or the external browser (false) for the address in
        // title.
        if (value) WebLinkUtils.openUrlWithCustomTabs(requireContext(), title) else WebLinkUtils.openUrlInBrowser(requireContext(), title)
    }

    override fun showConfirmationDialog(message: String) {
        // Nothing is shown when the fragment has no activity. The dialog's action opens message in
        // the external browser through showNetworkError(message, false).
        if (activity != null) {
            DialogFactory.createWebPageDialog(requireActivity()) { showNetworkError(message, false) }.show()
        }
    }

    /**
     * Activity.overrideActivityTransition and OVERRIDE_TRANSITION_OPEN exist only from API 34, so
     * callers must check the version first.
     */
    @RequiresApi(34)
    override fun clearList() {
        startActivity(RedeemVoucherActivity.createIntent(requireContext(), false))
        // Replaces the opening transition with the slide_right_in and slide_left_out animations.
        PermissionUtils.overrideActivityTransition(requireActivity(), Activity.OVERRIDE_TRANSITION_OPEN, R.anim.slide_right_in, R.anim.slide_left_out)
    }

    override fun handleNoLink() {
        // When there is no link to open, only the overlay is removed.
        hideOverlay()
    }

    // A tile of a type this screen does not draw opens nothing.
    override fun handleUnknownTile() {
    }

    override fun openEnergyDataSheet(dataSheetLink: String) {
        // Opens the data sheet address in the PDF viewer, with the energy-label data sheet string
        // as the third argument.
        startActivity(PdfViewerActivity.createIntent(requireActivity(), dataSheetLink, getString(R.string.productdetail_energylabeldatasheet_label)))
    }

    override fun openEnergyLabel(energyLabelImage: String) {
        // The energy label image opens in the same image viewer as a banner.
        showBannerImage(energyLabelImage)
    }

    override fun showBannerImage(bannerUrl: String) {
        startActivity(ImageViewerActivity.createIntent(requireActivity(), bannerUrl))
    }

    // ---------------------------------------------------------------------------------------------
    // Tracking

    override fun showBanner(bannerId: String?, bannerUrl: String, bannerAction: String?, categoryId: String) {
        // A missing action is tracked as an empty string.
        PageEventTracker.trackAssetClick(bannerId, bannerUrl, bannerAction ?: "", categoryId)
    }

    override fun showPromotionBadge(id: String, visible: Boolean, animate: Boolean, formattedSavings: String?) {
        // animate picks the tracker: the product wishlist event when true, the recipe toggle event
        // otherwise. visible and formattedSavings are passed on to either one.
        if (animate) {
            ProductEventTracker.trackWishlist(id, PAGE_NAME, visible, formattedSavings)
        } else {
            RecipeEventTracker.trackRecipeToggle(id, PAGE_NAME, visible, formattedSavings)
        }
    }

    override fun showProductPrice(amount: String, price: Double, quantity: Int, currencySymbol: String?) {
        // The ProductDetail gets null, false and an empty list for the fields this screen does not
        // fill, plus the page name.
        ProductEventTracker.trackProductAdded(ProductDetail(amount, price, quantity, null, false, emptyList(), PAGE_NAME, currencySymbol))
    }

    override fun showProductOffer(code: String, price: Double, quantity: Int, discountPercent: Int, label1: String?) {
        // Same pattern for removals: the OfferDetail gets null and an empty list for the unfilled
        // fields, plus the page name.
        ProductEventTracker.trackProductRemoved(OfferDetail(code, price, null, emptyList(), PAGE_NAME, quantity, discountPercent, label1))
    }

    companion object {
        /**
         * Page name used for screen tracking and for the product and recipe events of this screen.
         */
        private const val PAGE_NAME = "Shop"
    }
}
