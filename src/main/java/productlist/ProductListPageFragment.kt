/*
 * Shows a paged product listing driven by ProductListPresenter. Taps from the adapter, the sort
 * and filter bar and the two result screens go to the presenter, and the presenter calls back
 * through the view methods here to fill the adapter and show counts, errors and snackbars.
 * initViewFlipper reads the Bundle built by createArguments, attaches the adapter and starts
 * loadProductList, while onContentRendered starts the mbox search. Adapter updates are mostly
 * posted to the RecyclerView, and row feedback looks up view holders by adapter position, doing
 * nothing when the row is not laid out.
 */
package productlist

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.CallSuper
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.FragmentProductListPageBinding
import app.infoscreen.InfoScreenFragment
import app.product.model.OfferDetail
import app.product.model.ProductDetail
import app.productlist.ProductListAdapter
import analytics2.ProductEventTracker
import de.lorbevik.business.android.aldi_hu.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.sort_filter_bar.SortFilterBar
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.filter.FilterActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer.PdfViewerActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ProductDetailsFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer.ImageViewerActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.utils.ProductListPresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.sorting.SortingItemsActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DialogFactory
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatter
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.disable
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.enable
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.setEnabledState
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ScreenStateViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.Facet
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetItem
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ProductTag
import de.lorbevik.business.android.aldi_at_ahead.utils.CartManager
import de.lorbevik.business.android.aldi_at_ahead.utils.WebLinkUtils
import javax.inject.Inject
import availability.AvailabilityListeners
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer
import listeners.FacetListener
import listeners.OfflineRetryListener

/**
 * Subclasses must supply setToolbarTitle. The fragment implements the view, tracker, parameter and
 * listener interfaces itself, so it is passed to the adapter in several of those roles.
 */
abstract class ProductListPageFragment : ProductListBaseFragment<FragmentProductListPageBinding>(),
    ProductListView,
    ProductListTracker,
    RetrieveListParameter,
    AvailabilityListeners,
    OfflineRetryListener,
    FacetListener {

    /**
     * Availability title and body for the info screen opened from a row. Both stay empty until
     * setAvailabilityNotes stores the presenter's texts.
     */
    private var availabilityTextToolbar = ""
    private var availabilityTextInfo = ""
    /**
     * Sale date read from the arguments and possibly null. It is passed as an empty string to the
     * presenter and the filter screen.
     */
    private var onSaleDate: String? = null
    /**
     * Adapter position of the last tapped product, or -1 for none. onResumeReload resets it to -1.
     */
    private var selectedPosition = -1
    /**
     * Set from the arguments in initViewFlipper. It picks the status bar colour and goes to the
     * presenter with each product tap and to the adapter with each full list.
     */
    private var isSearchResultList: Boolean = false
    private var showAvailabilityNotes: Boolean = false
    /**
     * Guards against opening two products from quick taps. A tap sets it, and it is cleared by
     * onProductSelected, showConfirmationDialog and onResumeReload.
     */
    var isOpeningProduct = false

    /**
     * Injected. It must be in place before initViewFlipper or any adapter callback runs, since
     * they call it directly.
     */
    @Inject lateinit var productListPresenter: ProductListPresenter
    /**
     * Set by bindBinding. Reading it earlier throws UninitializedPropertyAccessException, and both
     * result callbacks read it.
     */
    private lateinit var binding: FragmentProductListPageBinding
    /**
     * Created in setupSortFilterBar. Before that it is null, so every call made through ?. on it
     * does nothing.
     */
    private var sortFilterBar: SortFilterBar? = null

    /**
     * Built on first access, normally when initViewFlipper attaches it. Kotlin's lazy is
     * synchronized by default. The listener below maps each row event onto one presenter call.
     */
    private val productAdapter: ProductListAdapter by lazy {
        ProductListAdapter(
            true,
            this,
            this,
            object : ProductListAdapter.ProductListener {
                // A second tap before the first product opens is dropped, because the flag stays
                // set until it is cleared elsewhere.
                override fun onProductTapped(position: Int) {
                    if (isOpeningProduct) return
                    isOpeningProduct = true
                    selectedPosition = position
                    productListPresenter.selectProduct(position, isSearchResultList)
                }

                override fun onInfoTapped(position: Int) {
                    productListPresenter.showEnergyLabel(position)
                }

                // This row event toggles the row's wishlist entry through the presenter.
                override fun onQuantityChanged(position: Int, addWishList: Boolean) {
                    productListPresenter.toggleWishlist(position, addWishList)
                }

                // Pagination: when the adapter reports it is near the last row, the presenter
                // fetches the next page.
                override fun onNearEnd() = productListPresenter.loadNextPage()

                // Uses the texts last stored by setAvailabilityNotes, which are empty strings if
                // none have arrived yet.
                override fun onAvailabilityTapped() {
                    pushFragmentWithDelay(
                        InfoScreenFragment.newInstance(availabilityTextToolbar, availabilityTextInfo),
                        "InfoScreenFragment_TAG"
                    )
                }

                override fun onFavouriteTapped(position: Int) {
                    productListPresenter.showEnergyRatingSheet(position)
                }

                // onAddToBasket goes to onQuantityChange and onBasketQuantityChanged goes to
                // addQuantity. Both pass the row position, the special-buy flag and the quantity.
                override fun onAddToBasket(position: Int, isSpecialBuy: Boolean, quantity: Int) {
                    productListPresenter.onQuantityChange(position, isSpecialBuy, quantity)
                }

                override fun onBasketQuantityChanged(position: Int, isSpecialBuy: Boolean, quantity: Int) {
                    productListPresenter.addQuantity(position, isSpecialBuy, quantity)
                }

            },
            this,
            false
        )
    }

    /**
     * Registered during construction, which meets the Activity Result API rule that launchers are
     * registered before the fragment is created. The callback acts only on RESULT_OK with the
     * filters extra present, so a cancelled filter screen leaves the list unchanged.
     */
    private val filterResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            result.data?.takeIf { result.resultCode == Activity.RESULT_OK && it.hasExtra(
                "EXTRA_SELECTED_FILTERS") }?.let { data ->
                val selectedFilters = if (PermissionUtils.isAndroid13OrLater()) {
                    // The class-typed overload exists from API 33, and the branch falls back to
                    // the deprecated untyped call otherwise. A missing list becomes an empty list.
                    data.getParcelableArrayListExtra(
                        "EXTRA_SELECTED_FILTERS",
                        Facet::class.java
                    ) ?: arrayListOf()
                } else {
                    @Suppress("DEPRECATION")
                    data.getParcelableArrayListExtra<Facet>("EXTRA_SELECTED_FILTERS") ?: arrayListOf()
                }
                // The localized label for all ratings is passed along with the facets. Scrolling
                // to position 0 shows the refiltered list from its top.
                val text: String = requireContext().resources.getString(R.string.filters_ratingsall_label)
                productListPresenter.setFacets(selectedFilters, text)
                binding.productList.layoutManager?.scrollToPosition(0)
            }
        }

    /**
     * Sorting follows the same pattern and acts only when the sort screen returns RESULT_OK with a
     * sort option.
     */
    private val sortResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            result.data?.takeIf {
                result.resultCode == Activity.RESULT_OK &&
                    it.hasExtra("EXTRA_SELECTED_SORTING_OPTION")
            }?.let { data ->

                val selectedSortLabel = if (PermissionUtils.isAndroid13OrLater()) {
                    data.getParcelableExtra(
                        "EXTRA_SELECTED_SORTING_OPTION",
                        ProductTag::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    data.getParcelableExtra<ProductTag>("EXTRA_SELECTED_SORTING_OPTION")
                }
                // If the extra cannot be read as a ProductTag, nothing is sent to the presenter,
                // but the list still scrolls to the top.
                selectedSortLabel?.let {
                    productListPresenter.onSortOptionSelected(it)
                }
                binding.productList.layoutManager?.scrollToPosition(0)
            }
        }

    abstract override fun setToolbarTitle(text: String)

    /**
     * Builds the bar at full width and wrap height and wires sort to showSortOptions and filter to
     * refreshFacetViews. It shows both buttons, then hands the bar to the base fragment's content
     * area.
     */
    private fun setupSortFilterBar() {
        sortFilterBar = SortFilterBar(requireContext()).apply {
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            setSortFilterListener(object : SortFilterBar.SortFilterListener {
                override fun onSortClicked() {
                    productListPresenter.showSortOptions()
                }

                override fun onFilterClicked() {
                    productListPresenter.refreshFacetViews()
                }
            })
            updateButtons(
                getString(R.string.productlist_filter_button),
                getString(R.string.productlist_sort_button),
                true,
                true
            )
        }

        addContentView(sortFilterBar!!)
    }

    /**
     * Reloads only when the cart manager flags that a sync is needed. The flag is cleared
     * afterwards, so later visits do not reload again.
     */
    override fun onScreenVisible() {
        if (CartManager.getInstance().isSyncRequired()) {
            markPendingRefresh()
            reloadIfPending()
            CartManager.getInstance().setSyncRequired(false)
        }
    }

    /**
     * Exposes the injected presenter to the base class as a BasePresenter.
     */
    override val presenter: BasePresenter<*, *>?
        get() = productListPresenter
    override fun getLayoutResId(): Int {return R.layout.fragment_product_list_page}

    override fun bindBinding(binding: FragmentProductListPageBinding) {
        this.binding = binding
    }

    /**
     * Subclasses overriding this must call super, which starts the search with the mbox id from
     * the arguments. That id may be null.
     */
    @CallSuper
    override fun onContentRendered() {
        productListPresenter.searchProducts(arguments?.getString("argument_mbox_id"))
    }

    /**
     * The base setup runs first. The sort bar and adapter are then attached before the arguments
     * are read and loading starts.
     */
    override fun initViewFlipper() {
        super.initViewFlipper()
        setupSortFilterBar()
        binding.productList.adapter = productAdapter
        // With motion event splitting off, a second finger cannot tap another row at the same
        // time.
        binding.productList.setMotionEventSplittingEnabled(false)
        // A fragment built without a Bundle fails here, before any loading starts.
        val arguments = this.arguments ?: throw IllegalStateException(
            "Mandatory arguments are null," +
                    " please use the newInstance method to build this fragment"
        )

        // createArguments stores the filters as a HashSet, so they are read back as that class and
        // cast to a set of string entries.
        @Suppress("DEPRECATION")
        val filters: Set<Map.Entry<String, String>>? = if (PermissionUtils.isAndroid13OrLater()) {
            arguments.getSerializable(
                "ARGUMENT_PRODUCT_LISTING_DEFAULT_FILTERS",
                HashSet::class.java
            ) as Set<Map.Entry<String, String>>
        } else {
            arguments.getSerializable("ARGUMENT_PRODUCT_LISTING_DEFAULT_FILTERS") as Set<Map.Entry<String, String>>
        }

        val listingIdentifier = arguments.getString(listingIdentifierArg)
        val categoryName = arguments.getString(categoryNameArg)
        onSaleDate = arguments.getString("ARGUMENT_ON_SALE_DATE")

        val date = onSaleDate
        // The argument builder accepts a null listing identifier, but this check rejects it. It
        // must be non-null when the fragment is set up, or it throws; a null sale date is allowed.
        if (listingIdentifier == null || categoryName == null || filters == null) {
            throw IllegalStateException(
                "Mandatory arguments are null," +
                        " please use the newInstance method to build this fragment"
            )
        }
        // Only a true flag is copied. A false one leaves the field at its initial false, so both
        // cases end the same.
        if (arguments.getBoolean("search_result_product_list")) {
            isSearchResultList = arguments.getBoolean("search_result_product_list")
        }
        if (arguments.getBoolean("show_availability_notes")) {
            showAvailabilityNotes = arguments.getBoolean("show_availability_notes")
        }
        // TextFormatter chooses between the default title and the category name. A null result is
        // sent as an empty string below.
        val default: String = getString(R.string.default_product_title)
        val defaultValue: String? = TextFormatter.defaultIfBlank(default, categoryName)
        // Search lists use the blue colour with false as the second argument, and other lists use
        // white with true. onResume and onResumeReload repeat the same choice.
        if (isSearchResultList) {
            setStatusBarColor2(R.color.checkbox_blue_selected, false)
        } else {
            setStatusBarColor2(R.color.white, true)
        }
        // The title, sale date, default filters and availability flag start the first load. A null
        // sale date becomes an empty string.
        productListPresenter.loadProductList(listingIdentifier,
            defaultValue ?: "",
            onSaleDate ?: "",
            filters,
            showAvailabilityNotes)
        val currencySymbol: String = requireContext().getString(R.string.filters_currency_value)
        productListPresenter.setCurrencySymbol(currencySymbol)
    }

    /**
     * Adds one more page to the adapter. showProducts below instead replaces the content and
     * passes the search flag along.
     */
    override fun appendProducts(productList: List<ProductCellViewModel>) {
        productAdapter.addProducts(productList)
    }

    override fun showProducts(productList: List<ProductCellViewModel>) {
        productAdapter.setProducts(productList, isSearchResultList)
    }

    /**
     * Callers must run on API 34 or later. The screen opens with the slide_right_in and
     * slide_left_out animations, and its result arrives in filterResultLauncher.
     */
    @RequiresApi(34)
    override fun openFacetScreen(facets: List<Facet>, productId: String) {
        filterResultLauncher.launch(FilterActivity.createIntent(activity, facets, productId, onSaleDate ?: ""))
        PermissionUtils.overrideActivityTransition(
            requireActivity(), 0,
            R.anim.slide_right_in,
            R.anim.slide_left_out
        )
    }

    /**
     * Same hand-off to setFacets as the filter result callback, but without scrolling.
     */
    override fun onFacetsLoaded(facetViewModels: List<Facet>) {
        val allRatingsLabel: String = requireContext().resources.getString(R.string.filters_ratingsall_label)
        productListPresenter.setFacets(facetViewModels, allRatingsLabel)
    }

    /**
     * Example: 1 uses the singular title; 12 uses the plural title formatted with 12; 0 or a
     * negative count clears the header text.
     */
    override fun setProductCount(resultCount: Int) {
        if (resultCount > 0) {
            val message: String =
                getString(
                    if (resultCount == 1) R.string.productlist_listitem_title
                    else R.string.productlist_listitems_title, resultCount)
            productAdapter.setHeaderText(message)
        } else {
            productAdapter.setHeaderText("")
        }
    }

    /**
     * The toolbar and info texts are kept for the availability info screen. The promo flag, note,
     * info text and more-button label go to the adapter.
     */
    override fun setAvailabilityNotes(
        isPromo: Boolean,
        availabilityNote: String,
        availabilityTextToolbar: String,
        availabilityTextInfo: String,
        availabilityMoreButton: String
    ) {
        this.availabilityTextToolbar = availabilityTextToolbar
        this.availabilityTextInfo = availabilityTextInfo
        productAdapter.setPromo(isPromo, availabilityNote, availabilityTextInfo, availabilityMoreButton)
    }

    override fun onProductUpdated(productId: String, quantity: Int) {
        // no-op
    }

    /**
     * 0 disables the bar, and any other value, negatives included, enables it.
     */
    override fun setSortFilterState(state: Int) {
        if (state == 0) {
            sortFilterBar?.disable()
        } else {
            sortFilterBar?.enable()
        }
    }

    override fun onSearchTermChanged(searchTerm: String) { /*no-op*/ }

    @SuppressLint("StringFormatInvalid")
    override fun showSearchEmptyState(name: String, isError: Boolean) {
        if (!isError) {
            val searchTerm = String.format("%s%s%s", "\"", name, "\"")
            val viewModel: ScreenStateViewModel = ScreenStateViewModel.builder()
                .icon(R.drawable.ic_search_red)
                .title(getString(R.string.search_noproductsuggestionstitle_label))
                .description(getString(R.string.search_noproductsuggestionsdesc_label, searchTerm))
                .actionButton(getString(R.string.filters_noresult_button))
                .build()
            bindViewModelWithBanner(viewModel)
        } else {
            showServerErrorState()
            setToolbarTitle("")
        }
    }

    override fun onSearchTermSelected(searchTerm: String, position: Int) { /*no-op*/ }

    /**
     * Online: the shimmer is posted to the list and the offline row hidden. Offline: the offline
     * row is shown, which also hides the shimmer.
     */
    override fun onRefreshRequested() {
        productListPresenter.runIfOnline(
            {
                binding.productList.post {
                    productAdapter.setShimmerVisible(true)
                }
                setOfflineErrorState(false)
            },
            {
                setOfflineErrorState(true)
            }
        )
    }

    // Retry of the offline error view: reloads the list when the device is back online.
    override fun reloadIfOnline() {
        productListPresenter.runIfOnline(
            { setOfflineErrorState(false); productListPresenter.refreshProducts() },
            { setOfflineErrorState(true) }
        )
    }

    /**
     * Posting defers the adapter change until the RecyclerView is outside a layout or scroll pass,
     * where adapter updates are not allowed.
     */
    override fun updateAdapterFlags(showSpecialPrice: Boolean, showDropship: Boolean) {
        binding.productList.post {
            productAdapter.setSpecialBuyAndDropship(showSpecialPrice, showDropship)
        }
    }

    override fun updateToolbarTitle(title: String) {
        setToolbarTitle(title)
    }

    /**
     * The key plp_proposition_message identifies this info message to showInfoMessage.
     */
    override fun showPropositionMessage() {
        showInfoMessage(
            "plp_proposition_message", InfoMessageContainer.MessageType.INFO,
            getString(R.string.productlist_proposition_message), null, 0
        )
    }

    /**
     * Each content state is drawn by the base fragment's renderState.
     */
    override fun setContentState(state: BasePresenter.ContentState) = renderState(state)

    /**
     * Both the banner retry and the state retry refetch the products through the presenter.
     */
    override fun onBannerRetry() = productListPresenter.refreshProducts()
    override fun onStateRetry() = productListPresenter.refreshProducts()
    /**
     * Forwards to the base trackPageView with the page type second, null third and the language
     * fourth.
     */
    override fun trackListPageView(
        productListId: String, language: String, pageType: String, dropshipAvailability: String?
    ) {
        trackPageView(productListId, pageType, null, language, dropshipAvailability)
    }

    /**
     * The dialog callback in showConfirmationDialog can run after the fragment is detached, and
     * requireActivity would then throw, so this checks isAdded first.
     */
    override fun openProductPage(externalPDPLink: String) {
        if (isAdded) {
            WebLinkUtils.openUrlInBrowser(requireActivity(), externalPDPLink)
        }
    }

    /**
     * Each viewer is its own activity, started with an intent from its createIntent helper.
     * requireActivity throws if the fragment is not attached.
     */
    override fun openImageViewer(imageUrl: String) {
        val activity: Activity = requireActivity()
        val intent: Intent = ImageViewerActivity.createIntent(activity, imageUrl)
        startActivity(intent)
    }

    /**
     * Both info screens are pushed under the same tag as the availability screen.
     */
    override fun showDropshipInfo() {
        val text: String = getString(R.string.dropship_availability_more_info_title)
        val infoText: String = getString(R.string.dropship_availability_more_info_text)
        pushFragmentWithDelay(
            InfoScreenFragment.newInstance(text, infoText),
            "InfoScreenFragment_TAG"
        )
    }

    override fun showAvailabilityNoteInfo() {
        val title: String = getString(R.string.availability_note_more_info_title)
        val information: String = getString(R.string.availability_note_more_info_text)
        pushFragmentWithDelay(
            InfoScreenFragment.newInstance(title, information),
            "InfoScreenFragment_TAG"
        )
    }

    /**
     * The PDF viewer gets the link plus the localized datasheet label as its title.
     */
    override fun openEnergyLabelPdf(energyPdfLink: String) {
        val activity: Activity = requireActivity()
        val intent: Intent = PdfViewerActivity.createIntent(
            activity, energyPdfLink, getString(R.string.productdetail_energylabeldatasheet_label)
        )
        startActivity(intent)
    }

    /**
     * Clears the tap guard before the details page is pushed, so the list accepts taps again when
     * it returns.
     */
    override fun onProductSelected(productCode: String) {
        isOpeningProduct = false
        pushFragmentWithDelay(
            ProductDetailsFragment.newInstance(productCode),
            "ProductDetailsPageFragment"
        )
    }

    /**
     * The row is looked up by adapter position. If the row is not laid out the lookup gives null
     * and nothing changes.
     */
    override fun setMinOrderQuantity(rowNumber: Int, minOrderUI: Int) {
        (binding.productList.findViewHolderForAdapterPosition(rowNumber)
                as ProductListAdapter.ProductViewHolder?)?.setMinimumOrder(minOrderUI)
    }

    override fun setEmptyStateButtonEnabled(enabled: Boolean) {
        // Enables or disables the action button of the base fragment's empty-state layout.
        getMainBinding().stateEmptyLayout.actionButton.setEnabledState(enabled)
    }

    override fun showSelectedFilters(filterSelectedList: List<FacetItem>) {
        productAdapter.setFacets(filterSelectedList)
    }

    /**
     * Launches only while attached to an activity. The chosen option comes back through
     * sortResultLauncher.
     */
    override fun showSortOptions(sortOptionModels: List<ProductTag>) {
        activity?.let { activity2: Activity -> sortResultLauncher.launch(
            SortingItemsActivity.createIntent(activity2, sortOptionModels)) }
    }

    override fun showMinOrderQuantity(orderError: Int, pos: Int) {
        val viewHolder = binding.productList.findViewHolderForAdapterPosition(pos)
                as? ProductListAdapter.ProductViewHolder
        // The hide callback looks the holder up again by position because the original holder may
        // have been recycled or rebound by the time the snackbar ends. A missing holder is skipped.
        viewHolder?.showMinOrderAddedSnackbar(pos) {
            (binding.productList.findViewHolderForAdapterPosition(pos) as? ProductListAdapter.ProductViewHolder)
                ?.hideSnackbar()
        }
    }

    override fun showMaxOrderQuantity(position: Int) {
        val holder = binding.productList.findViewHolderForAdapterPosition(position)
                as? ProductListAdapter.ProductViewHolder

        // The safe cast makes this a no-op when the row is not laid out, e.g. scrolled off screen.
        holder?.showMaxStockError()
    }

    /**
     * Forwards a facet choice from the adapter, with its category position, code and name, to the
     * presenter.
     */
    override fun onFacetOptionChanged(categoryPosition: Int, code: String, name: String) {
        productListPresenter.applyFacetSelection(categoryPosition, code, name)
    }

    /**
     * Same effect as showMaxOrderQuantity for the given row.
     */
    override fun showMaxQuantityReached(position: Int) {
        (binding.productList.findViewHolderForAdapterPosition(position) as ProductListAdapter.ProductViewHolder?)
            ?.showMaxStockError()
    }

    /**
     * Builds an OfferDetail with PLP as the page label, an empty list and an empty last field. The
     * price, quantity and minimum order come from the caller.
     */
    override fun trackProductRemoved(
        productCode: String,
        price: Double,
        quantity: Int,
        minorderQuantity: Int
    ) {
        ProductEventTracker.trackProductRemoved(OfferDetail(productCode, price, null, emptyList(),
            "PLP", quantity, minorderQuantity, ""))
    }


    /**
     * Posted like the other shimmer changes, so it runs in order after them.
     */
    override fun hideAdapterLoading() {
        binding.productList.post { productAdapter.setShimmerVisible(false) }
    }

    /**
     * Both wishlist trackers send the same event with PLP as the page label. The language and
     * search term are not passed on.
     */
    override fun trackWishlist(productCode: String, isWishListAdded: Boolean, language: String) {
        ProductEventTracker.trackWishlist(productCode, "PLP", isWishListAdded, "")
    }

    override fun trackWishlistChange(productCode: String, isAdded: Boolean, searchTerm: String) {
        ProductEventTracker.trackWishlist(productCode, "PLP", isAdded, "")
    }

    /**
     * The call has a different argument count, so it resolves to the inherited three-argument
     * trackScreenView, not to this method.
     */
    override fun trackScreenView(screenName: String, searchTerm: String, pageType: String, lastExecutedText: String?) {
        trackScreenView(screenName, pageType, null)
    }

    // The event trackers have no click, result-count or empty-listing events.
    override fun trackProductClick(productCode: String, position: Int) {}
    override fun trackListingResults(categoryName: String?, totalResults: Int) {}
    override fun trackEmptyListing(categoryName: String?) {}

    /**
     * Builds a ProductDetail for the add event with the PLP page label and the quantity that was
     * added.
     */
    override fun trackProductAdded(productCode: String, price: Double, quantity: Int) {
        ProductEventTracker.trackProductAdded(
            ProductDetail(productCode, price, quantity, null, false, emptyList(),
            "PLP", "")
        )
    }

    override fun trackMinQuantityNotification() {
        ProductEventTracker.trackMinQuantityNotification()
    }

    /**
     * min and quantity are shown as text. The hide callback looks the holder up again by position,
     * the same way as in showMinOrderQuantity.
     */
    override fun showGuestAddedSnackbar(position: Int, min: Int, quantity: Int) {
        val holder = binding.productList.findViewHolderForAdapterPosition(position)
                as? ProductListAdapter.ProductViewHolder

        holder?.showGuestAddedSnackbar(
            position,
            min.toString(),
            quantity.toString()
        ) {
            (binding.productList.findViewHolderForAdapterPosition(position) as? ProductListAdapter.ProductViewHolder)
                ?.hideSnackbar()
        }
    }

    /**
     * Clears the tap guard because the product opens outside the app. The dialog's action goes
     * through openProductPage, which checks isAdded.
     */
    override fun showConfirmationDialog(externalPDPLink: String) {
        isOpeningProduct = false
        DialogFactory.createWebPageDialog(requireActivity()) {
            openProductPage(externalPDPLink)
        }.show()
    }

    /**
     * Triggers product loading if the device is online, otherwise shows offline error state
     */
    override fun loadMoreProducts() {
        productListPresenter.runIfOnline(
            {
                // Load more products
                productListPresenter.loadNextPage()
                setOfflineErrorState(false)
            },
            {
                setOfflineErrorState(true)
            }
        )
    }
    /**
     * The qualified super picks the base fragment's implementation. Once the banner hides, the
     * next page load is retried.
     */
    override fun hideOfflineBanner() {
        super<ProductListBaseFragment>.hideOfflineBanner()
        loadMoreProducts()
    }

    /**
     * After the base reload, restores the status bar colour and clears both the tap guard and the
     * selected position.
     */
    override fun onResumeReload() {
        super.onResumeReload()
        if (isSearchResultList) {
            setStatusBarColor2(R.color.checkbox_blue_selected, false)
        } else {
            setStatusBarColor2(R.color.white, true)
        }
        isOpeningProduct = false
        selectedPosition = -1
    }

    /**
     * Only non-search lists reset the colour here. A search list keeps its current colour.
     */
    override fun onDataRefreshed() {
        super.onDataRefreshed()
        if (!isSearchResultList) setStatusBarColor2(R.color.white, true)
    }

    /**
     * Offline takes precedence: when there is no connection, the offline row is shown instead of
     * the server error screen.
     */
    override fun showServerErrorState() {
        productListPresenter.runIfOnline(
            {
                val viewModel = ScreenStateViewModel.builder()
                    .title(getString(R.string.servererror_title_label))
                    .description(getString(R.string.servererror_description_label))
                    .retryButton(getString(R.string.servererror_tryagain_button))
                    .build()
                bindViewModel(viewModel)
            },
            {
                setOfflineErrorState(true)
            }
        )
    }

    // The row shows the new basket quantity.
    override fun showAddedToBasket(pos: Int, quantity: Int, isProduct: Boolean) {
        // The update is posted, and only the row at pos is rebound.
        binding.productList.post { productAdapter.notifyItemChanged(pos) }
    }

    // A row's first add (or a step onto its order step) puts that quantity into the basket.
    override fun updateQuantity(position: Int, quantity: Int, isManual: Boolean) {
        productListPresenter.updateBasketItemDefault(position, quantity, isManual)
    }

    /**
     * Does nothing until setupSortFilterBar has created the bar.
     */
    override fun setFilterCount(activeFiltersCount: Int) {
        sortFilterBar?.setFilterCount(activeFiltersCount)
    }

    override fun showBasketError() = showErrorDialog()

    /**
     * When the snackbar's callback runs, the row is rebound through a post to the list.
     */
    override fun showAddedToWishlist(position: Int) {
        (binding.productList.findViewHolderForAdapterPosition(position) as? ProductListAdapter.ProductViewHolder)
            ?.showAddedSnackbar(position) { binding.productList.post { productAdapter.notifyItemChanged(position) } }
    }

    // A guest's list: the row shows the product as saved, the snackbar how many of the allowed
    // entries are used; the snackbar comes after the row's rebind, which would otherwise put the
    // signed-in text over it.
    override fun onWishlistItemAdded(position: Int, listId: Int, statusCode: Int) {
        // listId is passed as the min text and statusCode as the quantity text of the guest
        // snackbar.
        productAdapter.notifyItemChanged(position)
        binding.productList.post { showGuestAddedSnackbar(position, listId, statusCode) }
    }

    override fun showPageLoading() {
        binding.productList.post { productAdapter.setShimmerVisible(true) }
    }

    /**
     * Pagination errors reuse the offline row.
     */
    override fun showPaginationError(isVisible: Boolean) = setOfflineErrorState(isVisible)

    // LOADING while a new sort or filter is fetched; CONTENT when the page came back without
    // products: the base page's empty child says that nothing matches, under the sort and filter bar.
    override fun updateFilterBar(state: BasePresenter.ContentState, isSearch: Boolean, selectedFilterCount: Int) {
        // Example: CONTENT is rendered as EMPTY, and the no-results view with banner is bound and
        // made visible. LOADING or any other state is rendered unchanged and the empty layout
        // hidden. The filter count is updated in every case.
        renderState(if (state == BasePresenter.ContentState.CONTENT) BasePresenter.ContentState.EMPTY else state)
        setFilterCount(selectedFilterCount)
        if (state == BasePresenter.ContentState.CONTENT) {
            bindViewModelWithBanner(
                ScreenStateViewModel.builder()
                    .icon(R.drawable.ic_search_red)
                    .title(getString(R.string.search_noproductsuggestionstitle_label))
                    .actionButton(getString(R.string.filters_noresult_button))
                    .build()
            )
            getMainBinding().stateEmptyLayout.root.visibility = android.view.View.VISIBLE
        } else {
            getMainBinding().stateEmptyLayout.root.visibility = android.view.View.GONE
        }
    }

    /**
     * Only the filter button follows visible; the sort button is always shown.
     */
    override fun setFilterVisible(visible: Boolean) {
        sortFilterBar?.updateButtons(
            getString(R.string.productlist_filter_button), getString(R.string.productlist_sort_button), visible, true
        )
    }

    override fun updateFacets(facets: List<Facet>) {
        // Rebinds adapter position 0 after posting and leaves every other row alone.
        binding.productList.post { productAdapter.notifyItemChanged(0) }
    }

    /**
     * Shows or hides the offline error row; showing it also hides the loading shimmer
     */
    override fun setOfflineErrorState(isVisible: Boolean) {
        binding.productList.post {
            productAdapter.setOfflineErrorVisible(isVisible)
        }
        // hideAdapterLoading also posts, so the shimmer hides after the offline row change has
        // run.
        if (isVisible) {
            hideAdapterLoading()
        }
    }

    override fun onOverlayVisibilityChanged(visible: Boolean) {
        setOverlayVisible(visible)
    }

    override fun hideOverlayIfAdded() {
        // Does nothing when the fragment is not added.
        if (!isAdded) return
        hideOverlay()
    }

    /**
     * Reapplies the status bar colour on each resume, using the same rule as initViewFlipper.
     */
    override fun onResume() {
        super.onResume()
        if (isSearchResultList) {
            setStatusBarColor2(R.color.checkbox_blue_selected, false)
        } else {
            setStatusBarColor2(R.color.white, true)
        }
    }

    companion object {
        /**
         * Shared by all instances. Each createArguments call overwrites it with the latest mbox
         * id.
         */
        private var mboxId: String? = null
        private const val listingIdentifierArg = "ARGUMENT_PRODUCT_LISTING_IDENTIFIER"
        private const val categoryNameArg = "ARGUMENT_CATEGORY_NAME"

        /**
         * Builds the Bundle read by initViewFlipper and onContentRendered. The default filters are
         * copied into a HashSet so the Bundle holds a Serializable, which initViewFlipper reads
         * back as HashSet.
         */
        fun createArguments(listingIdentifier: String?, categoryName: String, onSaleDate: String?,
                            defaultFilters: Set<Map.Entry<String, String>>, isSearchResult: Boolean,
                            showAvailabilityNotes: Boolean, mboxId1: String?
        ): Bundle { mboxId = mboxId1
            val arguments = Bundle()
            arguments.putString(getListingIdentifierKey(), listingIdentifier)
            arguments.putString(getCategoryNameKey(), categoryName)
            arguments.putString("ARGUMENT_ON_SALE_DATE", onSaleDate)
            arguments.putSerializable("ARGUMENT_PRODUCT_LISTING_DEFAULT_FILTERS", HashSet(defaultFilters))
            arguments.putBoolean("search_result_product_list", isSearchResult)
            arguments.putBoolean("show_availability_notes", showAvailabilityNotes)
            arguments.putString("argument_mbox_id", mboxId1)
            return arguments
        }

        /**
         * Protected accessors for the two key constants used by createArguments and
         * initViewFlipper.
         */
        protected fun getCategoryNameKey(): String {return categoryNameArg}
        protected fun getListingIdentifierKey(): String {return listingIdentifierArg}
    }
}
