/*
 * Runs a paged product listing. A catalog page is requested through the interactor with the
 * current sort code and a filter string built from activeFilters, and the rows are kept in
 * `products`, which gets a filter-header cell at index 0 after each page-0 load before it goes to
 * the view. Quantity changes are debounced per row on the main looper and then sent as
 * set-quantity basket requests, and the results adjust the row's quantity and stock flags.
 * Wishlist toggles go through an online or offline path, may offer the rate-app dialog, and are
 * tracked. loadProductList is the call that first assigns `products`, so the other entry points
 * depend on it having run.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.utils

import android.os.Handler
import android.os.Looper
import api.ApiException
import cart.QuantityUpdateResult
import request.AddToBasketRequest
import app.config.RateAppData
import configuration.ConfigurationModel
import config.AppConfigResponse
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.WishListEntryManager
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.RecipeListRequest
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter.ContentState
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ProductUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.Facet
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetItem
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.CheckboxFacet
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetGroupViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.RangeFacetViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.RatingFacetViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductItemViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.SearchList
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.CatalogProductViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ProductTag
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils
import view.ListingView
import productlist.ProductListView
import productlist.ProductActionListener
import productlist.ProductListTracker
import rateapp.RateAppUtil
import java.io.IOException
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Named

class ProductListPresenter @Inject constructor(
    view: ProductListView,
    interactor: ListingView,
    @Named("ProductListPageFragmentTracker") private val tracker: ProductListTracker,
    private val zenneTixTextViewMapper: ZenneTixBannerMapper,
    private val rateAppUtil: RateAppUtil
) : BasePresenter<ProductListView, ListingView>(view, interactor) {

    /**
     * Index of the page loaded last. It is set on each successful fetch, and loadNextPage moves it
     * ahead before its request and back again when that request fails.
     */
    private var pageNumber: Int = 0
    /**
     * Total pages reported by the last page-0 catalog; loadNextPage compares pageNumber against
     * it.
     */
    private var pageCount: Int = 0
    /**
     * Total result count of the last page-0 catalog, shown again after searchProducts replaces the
     * rows.
     */
    private var totalCount: Int = 0
    private var isSpecialOffers: Boolean = false
    /**
     * Grows by one on every onQuantityChange, so each change gets its own number that the debounce
     * callback compares with the latest one for its row.
     */
    private var quantityChangeCount: Int = 0
    /**
     * When true, selectProduct, _update and toggleWishlist also reject position 0.
     */
    private var isBannerShown: Boolean = false
    private var mRateAppData: RateAppData? = null
    private var sessionStartTime: Long? = null
    private var mLastRatedSessionStartTime: Long? = null
    /**
     * From the configuration's feature flag. When true, _mSearchTerm is sent with screen-view and
     * wishlist tracking; otherwise "" is sent.
     */
    private var isSearchTermTracked: Boolean = false
    // set by handleError: the last failure was a connection failure
    private var isNetworkError: Boolean = false
    /**
     * Bound to the main looper, so debounced basket updates run on the main thread.
     */
    private val debounceHandler = Handler(Looper.getMainLooper())
    // latest change count per row position
    private val latestQuantityChanges = HashMap<Int, Int>()

    // set while the first page is requested, so the following refresh is skipped once
    private var isInitialLoad: Boolean = false
    /**
     * Text of the last searchProducts call, passed along with the screen-view tracking.
     */
    private var lastExecutedText: String? = null
    /**
     * Quantity step of the row touched last: its minOrderQuantity, or 1 for a product pinned in
     * the basket. _update sets it, and handleUpdateResult reads it when the basket answers.
     */
    private var mQuantityMaxStep = 0
    /**
     * Sort code sent with each page request ("" while null). The first configured option fills it,
     * and applyCatalogViewModel overwrites it with the catalog's selected option.
     */
    private var selectedOption: String? = null
    /**
     * Rows in the same positions as the view's list. After a full load, index 0 is the
     * filter-header cell and products start at 1. Appended pages add no header.
     */
    private lateinit var products: MutableList<ProductCellViewModel>
    /**
     * Only replaced by updateSortOptions when at least one configured option matches.
     */
    private var sortOptions: List<ProductTag> = ArrayList()
    /**
     * Unfiltered facet list, taken from the catalog while no filter is active, or handed in by
     * setFacets.
     */
    private var facets: List<Facet> = ArrayList()
    /**
     * Facets of a filtered result. They are filled only while activeFilters is non-empty and
     * emptied otherwise and by clearFilters.
     */
    private var filteredFacets: MutableList<Facet> = ArrayList()
    /**
     * Filter-bar chips. buildSelectedFilters refills this same list in place.
     */
    private var selectedFilters: MutableList<FacetItem> = ArrayList()
    /**
     * Configured sort options. Their order decides the order of sortOptions, and the first entry
     * is the default sort.
     */
    private var optionList: List<configuration.ConfigItem> = ArrayList()
    /**
     * Narrowed range facets from the last setFacets call, whose ranges mergeRangeFacets copies
     * onto fresh facets with the same code.
     */
    private var rangeFacetList: MutableList<RangeFacetViewModel> = ArrayList()
    /**
     * Fixed filter of the listing. setFacets and clearFilters add it back to activeFilters every
     * time they rebuild it.
     */
    private var defaultFilter: String = ""
    private var productListId: String = ""
    private var categoryName: String = ""
    private var onSaleDate: String = ""
    /**
     * Filter fragments such as "code:value", joined with ":" into the request's filter string.
     */
    private var activeFilters: MutableList<String> = ArrayList()
    /**
     * Banner title; it stays "" when the banner has none.
     */
    private var latestMarketingBannerConfig: String = ""
    private var isInStoreMaintained: String = ""
    /**
     * Comes from interactor.getScreenName() and is used in tracking only when isSearchTermTracked
     * is true.
     */
    private var _mSearchTerm: String = ""
    /**
     * Appended to the label of a narrowed range chip.
     */
    private var currencySymbol: String = ""
    private var productRatingAllFilterText: String = ""
    /**
     * Built in onConfigurationLoaded and passed on each product click; it is "" until then.
     */
    private var trackingScreenName: String = ""

    /**
     * Starts two independent requests. The banner configuration leads to screen tracking, and its
     * errors are ignored. The home configuration sets the default sort and loads page 0; if it
     * fails, page 0 is still loaded with no configured sort.
     */
    fun loadProductList(
        productListId: String,
        categoryName: String,
        onSaleDate: String,
        defaultFilters: Set<Map.Entry<String, String>>,
        isSpecialOffers: Boolean
    ) {
        this.productListId = productListId
        this.onSaleDate = onSaleDate
        this.categoryName = categoryName
        // For example, entries brand=x and color=red give "brand:x:color:red".
        defaultFilter = defaultFilters.joinToString(":") { "${it.key}:${it.value}" }
        if (TextFormatUtils.isNotBlank(defaultFilter)) {
            activeFilters.add(defaultFilter)
        }
        this.isSpecialOffers = isSpecialOffers
        // A fresh list, so the rows of an earlier listing don't survive into this one.
        products = ArrayList()
        applyToView { it.setContentState(ContentState.LOADING) }
        interactor.loadBanner({ model -> onConfigurationLoaded(model) }, { })
        interactor.loadHome(
            { configuration -> onSortConfigurationLoaded(configuration) },
            {
                fetchPageAndSuccess(
                    0,
                    { catalog ->
                        applyToView { it.updateHeader(categoryName, false) }
                        // Tracking is on, so the listing-results event is sent for this first
                        // page.
                        applyCatalogViewModel(catalog, true)
                        if (TextFormatUtils.isNotBlank(catalog.getCategoryTitle())) {
                            showCategoryTitle(catalog.getCategoryTitle()!!)
                        } else {
                            applyToView { it.setToolbarTitle(categoryName) }
                        }
                    },
                    { throwable -> handleError(throwable) })
            })
        // Makes the next searchProducts call skip its request once, because the listing is being
        // loaded here already.
        isInitialLoad = true
    }

    fun onProductClicked(productCode: String, clickedItem: ProductCellViewModel) {
        // The screen key comes from the clicked row, and trackingScreenName goes along as the
        // tracked screen.
        val screenKey = analyticsTracker.resolveListingItemAction(analyticsTracker.homeNavigation, clickedItem)
        handleProductClick(productCode, clickedItem, screenKey, trackingScreenName)
    }

    /**
     * Tracks the click with the row position before opening the product.
     */
    fun selectProduct(position: Int, isSpecialOffer: Boolean) {
        if (!isBannerShown) {
            if (position < 0 || position >= products.size) return
        } else {
            // With the banner shown, position 0 is refused as well.
            if (position < 0 || position == 0 || position >= products.size) return
        }
        val code: String = products[position].code
        tracker.trackProductClick(code, position)
        onProductClicked(code, products[position])
    }

    /**
     * Picking the sort code that is already active does nothing. Otherwise page 0 is fetched again
     * with the new sort and the current filters kept.
     */
    fun onSortOptionSelected(newSelectedOption: ProductTag) {
        if (newSelectedOption.getCode() == selectedOption) {
            return
        }
        selectedOption = newSelectedOption.getCode()
        applyToView { it.updateFilterBar(ContentState.LOADING, false, 0) }
        fetchPageAndSuccess(
            0,
            { page -> applySortConfiguration(page) },
            { t -> handleError(t) })
    }

    /**
     * Unlike applyCatalogViewModel, this leaves pagination, facets, chips and tracking untouched
     * and only replaces the rows and the sort options.
     */
    private fun applySortConfiguration(page: CatalogProductViewModel) {
        updateSortOptions(page.getSortOptions())
        val list = ArrayList<ProductCellViewModel>(page.getProducts())
        list.add(0, ProductCellViewModel.getFilterHeaderInstance())
        products = list
        applyToView {
            it.showProducts(products)
            it.showListEnd(false, false)
        }
        // The list always holds the header here, so a size of 1 means no product came back; only
        // the filter bar then leaves its loading state.
        if (CollectionUtils.isNullOrEmpty(products) || products.size == 1) {
            applyToView { it.updateFilterBar(ContentState.CONTENT, false, selectedFilters.size) }
        } else if (!isSpecialOffers) {
            showContent()
        }
        if (TextFormatUtils.isNotBlank(page.getCategoryTitle())) {
            showCategoryTitle(page.getCategoryTitle()!!)
        }
    }

    override fun handleError(throwable: Throwable) {
        isNetworkError = throwable is IOException
        // showErrorState is the action handed to BasePresenter's error handling for this failure.
        handleErrorWithAction(throwable, Runnable { showErrorState() })
    }

    private fun showErrorState() {
        applyToView { view ->
            if (pageNumber != 0 && !interactor.isLoggedIn()) {
                view.showPaginationError(true)
                return@applyToView
            }
            // Logged-in users see the empty state; a logged-out first-page failure keeps the
            // current content state.
            if (interactor.isLoggedIn()) {
                view.setContentState(ContentState.EMPTY)
            }
            view.setFilterButtonEnabled(false)
            view.setToolbarTitle(categoryName)
            // The filter count is shown only when a filtered result set facets before.
            if (CollectionUtils.isNotEmpty(filteredFacets)) {
                val filterCount = filteredFacets.sumOf { it.getSelectedCount() }
                view.setFilterCount(filterCount)
            }
            if (isNetworkError) {
                view.showNetworkError(null, null)
            } else {
                view.showGenericError()
            }
        }
    }

    /**
     * pageNumber is raised first and checked against pageCount. For example, with pageCount 3,
     * pages 0 to 2 are fetched; the call that reaches 3 shows the list end, and later calls only
     * keep raising pageNumber.
     */
    fun loadNextPage() {
        pageNumber++
        if (pageNumber < pageCount) {
            applyToView { it.showPageLoading() }
            // On failure pageNumber is moved back, so the next call asks for the same page again.
            fetchPageAndSuccess(pageNumber, { page -> appendCatalog(page) },
                { t ->
                    pageNumber--
                    handleErrorWithAction(t, Runnable { applyToView { it.showPaginationError(true) } })
                })
        } else if (pageNumber == pageCount) {
            val isListComplete = ProductUtils.isListComplete(products)
            val hasProducts = ProductUtils.hasProducts(products)
            applyToView { it.showListEnd(isListComplete, hasProducts) }
        }
    }

    private fun appendCatalog(catalog: CatalogProductViewModel) {
        // The new rows are added without a header, so the presenter's positions keep matching the
        // view's appended rows.
        products.addAll(catalog.getProducts())
        applyToView {
            it.appendProducts(catalog.getProducts())
            it.hidePageLoading()
            it.showListEnd(false, false)
        }
    }

    /**
     * Reloads page 0 with the current sort and filters and tracks the result again.
     */
    fun refreshProducts() {
        applyToView { it.setContentState(ContentState.LOADING) }
        fetchPageAndSuccess(
            0,
            { page -> applyCatalogViewModel(page, true) },
            { t -> handleError(t) }
        )
    }

    /**
     * Asks the basket to set the row to qty (force is true). isManual is passed as
     * shouldUpdateRemote.
     */
    fun addQuantity(
        position: Int,
        isManual: Boolean,
        qty: Int
    ) {
        _update(position, isManual, qty, true)
    }

    /**
     * Sends setCode as the requested amount with force false, so the basket treats it as an
     * addition.
     */
    fun updateBasketItemDefault(position: Int, setCode: Int, shouldUpdateRemote: Boolean) {
        _update(position, shouldUpdateRemote, setCode, false)
    }

    /**
     * Both entry points and the debounce end here. The request carries the product code, the
     * amount and force, and the reply goes to handleUpdateResult. Errors go to handleRefreshError,
     * which receives force as its shouldUpdateRemote.
     */
    private fun _update(
        position: Int,
        shouldUpdateRemote: Boolean,
        setCode: Int,
        force: Boolean
    ) {
        if (!isBannerShown) {
            if (position < 0 || position >= products.size) return // -> "Item out of bounds"
        } else {
            if (position < 0 || position == 0 || position >= products.size) return // -> "Item out of bounds"
        }

        val product = products[position]

        mQuantityMaxStep = product.minOrderQuantity
        if (product.isPinProductInBasket) {
            mQuantityMaxStep = 1
        }

        // The view learns the row's step before the request starts.
        applyToView { it.setMinOrderQuantity(position, mQuantityMaxStep) }
        applyToView { it.showLoadingDialog() }
        if (interactor.isLoggedIn()) {
            interactor.loadFilters(
                AddToBasketRequest(
                    product.code,
                    setCode,
                    force
                ),
                { update ->
                    handleUpdateResult(
                        force,
                        product,
                        setCode,
                        position,
                        shouldUpdateRemote,
                        update
                    )
                },
                { t -> handleRefreshError(t, force, product) },
                {
                    // Final callback of the request; it only hides the loading dialog.
                    retryBasket()
                }
            )
        } else {
            // Without a login no request is sent; the row keeps its quantity and the dialog is
            // closed.
            applyToView { it.showBasketError() }
            applyToView { it.hideLoadingDialog() }
            product.setQuantity(product.quantity)
        }
    }

    /**
     * `quantity` is the requested amount. For example, a forced request for 5 that returns 3
     * counts as a stock limit: a row at or above its step takes 3 and loses stock, and the
     * max-reached message follows unless 5 is below the minimum order quantity.
     */
    private fun handleUpdateResult(
        force: Boolean,
        product: ProductCellViewModel,
        quantity: Int,
        position: Int,
        shouldUpdateRemote: Boolean,
        update: QuantityUpdateResult
    ) {
        if (isStockLimitReached(update, force, quantity)) {
            if (product.quantity >= mQuantityMaxStep) {
                product.setQuantity(update.getQuantity())
                product.setHasStock(false)
            }
            // A forced request below the minimum order quantity shows the minimum-order hint and
            // keeps the row in stock, because the cut came from the minimum rather than from
            // stock.
            if (force) {
                if (quantity < product.minOrderQuantity) {
                    applyToView { it.showMinOrderQuantityInfo(product.minOrderQuantity, position) }
                    product.setHasStock(true)
                } else {
                    applyToView { it.showMaxQuantityReached(position) }
                }
            }
        } else {
            // The tracker is passed as ProductActionListener only if it is one; otherwise null is
            // passed.
            updateProductQuantity(
                position,
                product,
                update.getQuantity(),
                update.getQuantityAdded(),
                tracker as? ProductActionListener,
                isSearchTermTracked,
                _mSearchTerm
            )
            if (!force) {
                listOf(product).forEach { it.setHasStock(true) }
            }
        }
        // Checked after both branches, so a forced set that lands at the order or stock ceiling
        // shows the max-reached message.
        if (force && (product.quantity >= product.maxOrderQuantity
                    || product.quantity >= product.availableStock)
        ) {
            applyToView { it.showMaxQuantityReached(position) }
        }
        // Without a remote update, a row still below available stock gets its stock flag back; for
        // pinned products the minimum order quantity is not compared.
        if (!shouldUpdateRemote && product.isPinProductInBasket && product.quantity < product.availableStock) {
            product.setHasStock(true)
        }
        if (!shouldUpdateRemote && !product.isPinProductInBasket && product.availableStock > 0
            && product.quantity < product.availableStock
            && product.minOrderQuantity < product.availableStock
        ) {
            product.setHasStock(true)
        }
    }

    private fun retryBasket() {
        applyToView { it.hideLoadingDialog() }
    }

    /**
     * `shouldUpdateRemote` receives force from _update. The basket error is shown through
     * BasePresenter's error handling.
     */
    private fun handleRefreshError(
        throwable: Throwable,
        shouldUpdateRemote: Boolean,
        product: ProductCellViewModel
    ) {
        handleErrorWithAction(throwable, Runnable { applyToView { it.showBasketError() } })
        if (shouldUpdateRemote) {
            product.setQuantity(product.quantity)
        }
    }

    /**
     * Numbers the change and works out the row's step and whether a quantity boundary was hit. A
     * basket request is debounced only for a non-zero quantity that is manual, has a step of 1 or
     * less, or differs from the step. For example, with minimum 6 and quantity 6 from the stepper,
     * only the row is redrawn.
     */
    fun onQuantityChange(
        position: Int,
        isManual: Boolean,
        qty: Int
    ) {
        quantityChangeCount++
        val product = products[position]
        mQuantityMaxStep = product.minOrderQuantity

        if (product.isPinProductInBasket) {
            mQuantityMaxStep = 1
        }

        applyToView { it.setMinOrderQuantity(position, mQuantityMaxStep) }
        val isQuantityBoundaryHit =
            ProductUtils.calculateQuantity(product.quantity, mQuantityMaxStep, isManual)

        if (product.quantity != 0 && (isManual || mQuantityMaxStep <= 1
                    || product.quantity != mQuantityMaxStep)
        )
            // The current quantity and the new qty are both handed on; the debounced update sends
            // qty.
            debounceQuantityUpdate(quantityChangeCount, position, product.quantity, isManual, qty)
        else {
            applyToView { it.updateQuantity(position, isQuantityBoundaryHit, isManual) }
        }
    }

    fun setCurrencySymbol(s: String) {
        currencySymbol = s
    }

    /**
     * Every listing load goes through here. The request holds the list id, the checked sale date,
     * the sort code ("" when none) and the joined filters. On success pageNumber becomes the page,
     * the banner configuration is requested, the filter button is enabled, and then onSuccess
     * runs.
     */
    private fun fetchPageAndSuccess(
        page: Int,
        onSuccess: (CatalogProductViewModel) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // For example, ["brand:x", "price:10-20"] gives "brand:x:price:10-20".
        val filters = activeFilters.joinToString(":")

        val request = RecipeListRequest(
            productListId,
            validOnSaleDate(onSaleDate),
            selectedOption ?: "",
            filters,
            page
        )
        interactor.loadMabe(
            request,
            { catalog ->
                pageNumber = page

                interactor.loadBannerPage(
                    { config ->
                        handleMaintenanceBanner(config)
                    },
                    { throwable ->
                        handleConfigError(throwable)
                    }
                )
                applyToView { it.setFilterButtonEnabled(true) }
                onSuccess.invoke(catalog)
            },
            onError
        )
    }

    /**
     * Accepts a year of two or four digits followed by a month and a day of one or two digits
     * each, separated by "-"; anything else, null included, is sent as "".
     */
    private fun validOnSaleDate(date: String?): String =
        if (date == null || !Regex("^(?:[0-9]{2})?[0-9]{2}-[0-3]?[0-9]-[0-3]?[0-9]$").matches(date)) "" else date

    private fun handleConfigError(throwable: Throwable) {
        // A failed banner configuration still moves a listing with rows to the content state.
        if (CollectionUtils.isNotEmpty(products)) showContent()
    }

    /**
     * Only special-offer listings whose configuration enables the banner fetch it. Every other
     * listing goes straight to content once rows exist.
     */
    private fun handleMaintenanceBanner(config: ConfigurationModel) {
        if (config.showZenneTix && isSpecialOffers) {
            interactor.fetchWithMapper<ZenneTixBanner>(
                { beacon ->
                    onCategoryBannerLoaded(config, beacon)
                },
                { throwable ->
                    onCategoryBannerError(throwable)
                },
                { map -> mapToBanner(map) }
            )
        } else {
            if (CollectionUtils.isNotEmpty(products)) showContent()
        }
    }

    /**
     * Missing banner values become "". Setting isBannerShown here makes position 0 off-limits for
     * clicks, quantities and wishlist changes from now on.
     */
    private fun onCategoryBannerLoaded(config: ConfigurationModel, maintenanceBeacon: ZenneTixBanner?) {
        latestMarketingBannerConfig = maintenanceBeacon?.title ?: ""
        isInStoreMaintained = maintenanceBeacon?.subtitle ?: ""
        isBannerShown = isSpecialOffers && config.showZenneTix

        applyToView { view ->
            view.showZenneTixBanner(
                isBannerShown,
                maintenanceBeacon?.backgroundColor ?: "",
                latestMarketingBannerConfig,
                isInStoreMaintained,
                maintenanceBeacon?.textColor ?: ""
            )
        }

        // Special-offer listings reach the content state here, because applyCatalogViewModel
        // doesn't switch it for them.
        if (CollectionUtils.isNotEmpty(products)) {
            showContent()
        }
    }

    /**
     * The listing is still shown; the failure is only logged.
     */
    private fun onCategoryBannerError(error: Throwable) {
        if (CollectionUtils.isNotEmpty(products)) {
            showContent()
        }
        Timber.e(error.message)
    }

    private fun mapToBanner(map: Map<String, String>): ZenneTixBanner =
        zenneTixTextViewMapper.map(map)

    private fun onConfigurationLoaded(model: ConfigurationModel) {
        mRateAppData = model.rateAppData
        // first use of the app, and the last time the rate-app dialog was shown
        sessionStartTime = interactor.getExpiryTime()
        mLastRatedSessionStartTime = interactor.getCacheTime()
        _mSearchTerm = interactor.getScreenName()
        isSearchTermTracked = model.isFeatureEnabled()
        // For example, special offers with id "week 12" get "Special_Offers_week_12", and other
        // listings get "Product_Listing_" plus the category name.
        val screenName = if (isSpecialOffers) {
            String.format("%s%s", "Special_Offers_", formatProductListId(productListId))
        } else {
            String.format("%s%s", "Product_Listing_", categoryName)
        }
        trackingScreenName = screenName
        // The page type is "PLP" for normal listings and "" for special offers.
        val pageType = if (isSpecialOffers) "" else "PLP"
        tracker.trackScreenView(screenName, if (isSearchTermTracked) _mSearchTerm else "", pageType, lastExecutedText)
    }

    /**
     * The configured default sort is taken only when none is set yet, and then page 0 is loaded
     * with it.
     */
    private fun onSortConfigurationLoaded(configuration: AppConfigResponse) {
        optionList = configuration.items
        if (optionList.isNotEmpty() && selectedOption == null) {
            selectedOption = optionList[0].key
        }
        fetchPageAndSuccess(
            0,
            { catalog ->
                applyToView { it.updateHeader(categoryName, false) }
                applyCatalogViewModel(catalog, true)
            },
            { throwable -> handleError(throwable) })
    }

    // keeps only the sort options present in the configuration, in the configured order
    private fun updateSortOptions(options: List<ProductTag>) {
        if (options.isNotEmpty() && optionList.isNotEmpty()) {
            val sortedOptions = ArrayList<ProductTag>()
            val configuredOptions = optionList.filter { config ->
                options.any { it.getCode() == config.key }
            }
            if (configuredOptions.size > 0) {
                configuredOptions.forEach { config ->
                    options.firstOrNull { it.getCode() == config.key }?.let { sortedOptions.add(it) }
                }
                sortOptions = sortedOptions
            }
        }
    }

    /**
     * Rebuilds the screen from a page-0 catalog: pagination, sort options, facets, rows, chips and
     * tracking. With active filters the catalog's facets go to filteredFacets and `facets` keeps
     * the unfiltered list; without filters they replace `facets`.
     */
    private fun applyCatalogViewModel(catalog: CatalogProductViewModel, shouldTrack: Boolean) {
        pageCount = catalog.getPagination().getTotalPages()
        totalCount = catalog.getPagination().getTotalResults()
        updateSortOptions(catalog.getSortOptions())
        if (activeFilters.isNotEmpty()) {
            filteredFacets = mergeRangeFacets(catalog.getFacets())
        } else {
            if (CollectionUtils.isNotEmpty(filteredFacets)) {
                filteredFacets.clear()
            }
            facets = mergeRangeFacets(catalog.getFacets())
        }
        // The sort becomes whatever the catalog marks as selected, or "" if none is marked, and
        // that value is sent with the following requests.
        selectedOption = catalog.getSortOptions().firstOrNull { it.isSelected() }?.getCode() ?: ""
        // Rows are dropped first; an empty result leaves `products` empty with no header, so the
        // banner callbacks then don't switch to content.
        products.clear()
        if (TextFormatUtils.isNotBlank(catalog.getCategoryTitle())) {
            showCategoryTitle(catalog.getCategoryTitle()!!)
        } else {
            applyToView { it.setToolbarTitle(categoryName) }
        }
        // The facet count falls back to the number of active filter fragments when no unfiltered
        // facets are known.
        if (CollectionUtils.isNotEmpty(facets)) {
            view?.setFacetCount(facets.size)
        } else if (activeFilters.isNotEmpty()) {
            view?.setFacetCount(activeFilters.size)
        }
        if (CollectionUtils.isNotEmpty(catalog.getProducts())) {
            val list = ArrayList<ProductCellViewModel>(catalog.getProducts())
            list.add(0, ProductCellViewModel.getFilterHeaderInstance())
            products = list
            // Counted from filteredFacets, so this is 0 whenever no filter is active.
            val filterCount = filteredFacets.sumOf { it.getSelectedCount() }
            applyToView { view ->
                view.showProducts(products)
                view.setFilterCount(filterCount)
                view.setProductCount(catalog.getPagination().getTotalResults())
            }
            if (activeFilters.isNotEmpty()) {
                applyToView { view ->
                    selectedFilters = buildSelectedFilters(filteredFacets)
                    view.showSelectedFilters(selectedFilters)
                }
            } else {
                // With no active filter, the chips left over from an earlier result are dropped.
                applyToView {
                    if (selectedFilters.isNotEmpty()) {
                        selectedFilters.clear()
                    }
                }
            }
            if (shouldTrack) {
                tracker.trackListingResults(
                    catalog.getCategoryTitle(),
                    catalog.getPagination().getTotalResults()
                )
            }
            // Special offers wait for the banner callbacks before showing content.
            if (!isSpecialOffers) {
                showContent()
            }
        } else {
            val filterCount = filteredFacets.sumOf { it.getSelectedCount() }
            applyToView { it.setFilterCount(filterCount) }
            applyToView { it.setProductCount(catalog.getPagination().getTotalResults()) }
            // The chips of an empty filtered result are still shown, so the user can remove the
            // filter that emptied the list.
            applyIfTrue(activeFilters.isNotEmpty()) { view ->
                selectedFilters = buildSelectedFilters(filteredFacets)
                view.showSelectedFilters(selectedFilters)
            }
            applyToView { it.setFilterVisible(CollectionUtils.isNotEmpty(facets) || activeFilters.isNotEmpty()) }
            applyToView { it.updateFilterBar(ContentState.CONTENT, false, selectedFilters.size) }
            applyToView { it.updateHeader(categoryName, false) }
            if (shouldTrack) {
                tracker.trackEmptyListing(catalog.getCategoryTitle())
            }
        }
    }

    // carries the selected ranges of the previous facets over to the new ones
    private fun mergeRangeFacets(list: MutableList<Facet>): MutableList<Facet> {
        if (rangeFacetList.isEmpty()) {
            return list
        }
        list.filter { it is RangeFacetViewModel }.forEach { facet ->
            rangeFacetList.firstOrNull { it.getCode() == facet.getCode() }
                ?.let { (facet as RangeFacetViewModel).setRange(it.getRange()) }
        }
        return list
    }

    /**
     * Each chip carries the position of its facet in `list` as its value.
     */
    private fun buildSelectedFilters(list: List<Facet>): MutableList<FacetItem> {
        if (selectedFilters.isNotEmpty()) {
            selectedFilters.clear()
        }
        if (CollectionUtils.isNotEmpty(list)) {
            list.forEachIndexed { index, facet ->
                selectedFilters.addAll(
                    selectedFacetItems(facet, index)
                )
            }
        }
        return selectedFilters
    }

    // the selected options of the facet take the given name
    private fun applyFacetValueName(facet: Facet, name: String) {
        // Selected options are replaced by items carrying the new name, with value and selection
        // kept; the other options stay as they are.
        val rename = { items: List<FacetItem> ->
            items.map { if (it.isSelected) FacetItem(name, it.value, true) else it }
        }
        when (facet) {
            is CheckboxFacet -> facet.setItems(rename(facet.getItems()))
            is FacetGroupViewModel -> facet.setItems(rename(facet.getItems()))
        }
    }

    private fun showContent() {
        applyToView { it.setContentState(ContentState.CONTENT) }
    }

    /**
     * Marks the row first, then sends the wishlist through the interactor. On failure the mark is
     * reversed if the row still exists. For example, count 3 with limit 50 on an add calls
     * onWishlistItemAdded(position, 50, 3); removals skip that call.
     */
    private fun updateSaved(
        position: Int,
        isAddedToWishList: Boolean,
        statusCode: Int,
        listId: Int,
        wishlist: WishListEntryManager
    ) {
        if (products.isNotEmpty() && products.size > position) {
            products[position].setSaved(isAddedToWishList)
            if (isAddedToWishList) {
                if (statusCode <= listId) {
                    applyToView { it.onWishlistItemAdded(position, listId, statusCode) }
                }
                // Adding to the wishlist is the trigger for offering the rate-app dialog.
                showRateAppIfNeeded()
            }
            interactor.addToCart(
                wishlist,
                {
                    sendWishlistChange(
                        position,
                        isAddedToWishList
                    )
                },
                {
                    products.getOrNull(position)?.setSaved(!isAddedToWishList)
                    ignoreWishlistError(it)
                }
            )
        }
    }

    /**
     * Tracks the change with the search term only when that is enabled; an addition also passes
     * the product code to interactor.setSelection.
     */
    private fun sendWishlistChange(
        position: Int,
        addedToWishlist: Boolean
    ) {
        val code: String = products[position].code
        tracker.trackWishlistChange(
            code,
            addedToWishlist,
            if (isSearchTermTracked) _mSearchTerm else ""
        )
        if (addedToWishlist) {
            interactor.setSelection(
                listOf(products[position].code)
            )
        }
    }

    /**
     * Save failures are logged; the caller resets the saved flag set on the product.
     */
    private fun ignoreWishlistError(error: Throwable) {
        Timber.e(error)
    }

    /**
     * Reads the last-rated time from the cache again before asking, and shows the dialog only for
     * the display result, followed by interactor.refresh().
     */
    private fun showRateAppIfNeeded() {
        mLastRatedSessionStartTime = interactor.getCacheTime()
        val result = rateAppUtil.attemptToDisplayRateApp(
            mRateAppData,
            mLastRatedSessionStartTime,
            sessionStartTime,
            RateAppUtil.RateAppSource.PRODUCT_FAV
        )
        if (result != null && result == RateAppUtil.RateAppResult.DISPLAY_RATE_APP_DIALOG) {
            applyToView { it.showRateAppDialog() }
            interactor.refresh()
        }
    }

    fun toggleWishlist(position: Int, isSaved: Boolean) {
        if (!isBannerShown) {
            if (position < 0 || position >= products.size) return
        } else {
            if (position < 0 || position == 0 || position >= products.size) return
        }
        // The offline path opens the loading dialog here; the online path opens it inside
        // runIfConnected.
        if (isOnline()) {
            updateWishlistOnline(position, isSaved)
        } else {
            applyToView { it.showLoadingDialog() }
            updateWishlistOffline(position, isSaved)
        }
    }

    private fun updateWishlistOnline(position: Int, isSaved: Boolean) {
        runIfConnected {
            applyToView { it.showLoadingDialog() }
            val code: String = products[position].code
            val contentType: String = products[position].contentType
            // The first callback handles success and the second failure. The third tells the view
            // that the request has finished.
            interactor.searchProducts(
                code,
                contentType,
                isSaved,
                products[position],
                { onWishlistUpdated(position, isSaved) },
                { throwable -> handleError(throwable) },
                { applyToView { it.onWishlistRequestFinished() } }
            )
        }
    }

    private fun onWishlistUpdated(position: Int, isSaved: Boolean) {
        products[position].setSaved(isSaved)
        // Read back from the row after setting it, so the added message, the rate-app check and
        // the selection follow the stored value.
        if (products[position].isSaved) {
            applyToView { it.showAddedToWishlist(position) }
            showRateAppIfNeeded()
            interactor.setSelection(listOf(products[position].code))
        }
        val code: String = products[position].code
        tracker.trackWishlistChange(code, isSaved, if (isSearchTermTracked) _mSearchTerm else "")
    }

    /**
     * Works on the stored wishlist. `size` is the item count before the change. An addition first
     * asks interactor.loadCategory(1, …): on success the product is added and the count and limit
     * go to updateSaved, and otherwise the online path is used. A removal passes the previous size
     * with limit 0.
     */
    private fun updateWishlistOffline(position: Int, isSaved: Boolean) {
        interactor.loadProducts(
            false,
            { wishlist ->
                val wishlistModel = WishListEntryManager()
                wishlistModel.setItems(wishlist)
                val size = wishlistModel.getSortedItems().size
                if (isSaved) {
                    interactor.loadCategory(
                        1,
                        { value ->
                            if (value.isSuccessful) {
                                if (products.isNotEmpty() && products.size > position) {
                                    wishlistModel.addProductIfAbsent(products[position])
                                    updateSaved(position, true, value.count, value.limit, wishlistModel)
                                }
                            } else {
                                updateWishlistOnline(position, true)
                            }
                        },
                        { throwable -> Timber.e(throwable) })
                } else {
                    wishlistModel.removeProductByCode(products[position].code)
                    updateSaved(position, false, size, 0, wishlistModel)
                }
                // The dialog is hidden once the stored list has arrived, without waiting for the
                // loadCategory answer.
                applyToView { it.hideLoadingDialog() }
            },
            { applyToView { it.hideLoadingDialog() } })
    }

    /**
     * The title "themes", in any letter case, is replaced by the category name.
     */
    fun showCategoryTitle(categoryTitle: String) {
        applyToView { view ->
            if (categoryTitle.equals("themes", ignoreCase = true)) {
                view.setToolbarTitle(categoryName)
            } else {
                view.setToolbarTitle(categoryTitle)
            }
        }
    }

    fun showEnergyLabel(position: Int) {
        if (products.isNotEmpty()) {
            val product = products[position]
            val energyLabelImage: String = product.energyLabelImage
            // Nothing opens when the row has no label image.
            if (energyLabelImage.isNotEmpty()) {
                applyToView { it.showEnergyLabel(product.energyLabelImage) }
            }
        }
    }

    fun showEnergyRatingSheet(position: Int) {
        if (products.isNotEmpty()) {
            val product = products[position]
            val energyRatingSheetLink: String = product.energyRatingSheetLink
            // Nothing opens when the row has no sheet link.
            if (energyRatingSheetLink.isNotEmpty()) {
                applyToView { it.openEnergyRatingSheet(product.energyRatingSheetLink) }
            }
        }
    }

    /**
     * Passes the current rows to the interactor wrapped in a SearchList and keeps only the product
     * cells of the answer. LOADING is set even on the one call that isInitialLoad skips.
     */
    fun searchProducts(searchText: String?) {
        lastExecutedText = searchText
        applyToView { it.setContentState(ContentState.LOADING) }
        val productListModel = SearchList(ArrayList<ProductItemViewModel>(products))
        if (!isInitialLoad) {
            interactor.loadListing(
                productListModel,
                { model ->
                    products = model.getItems().filterIsInstance<ProductCellViewModel>().toMutableList()
                    applyToView { view ->
                        view.showProducts(products)
                        view.setProductCount(totalCount)
                    }
                    showContent()
                },
                { showContent() })
        }
        isInitialLoad = false
    }

    fun setFacets(facetViewModels: List<Facet>, ratingAllFilterText: String) {
        this.facets = facetViewModels
        this.productRatingAllFilterText = ratingAllFilterText
        // Only narrowed range facets are kept, so their ranges can be put back after the next
        // load.
        rangeFacetList = facetViewModels
            .filter { it is RangeFacetViewModel }
            .filter { (it as RangeFacetViewModel).isNarrowed() }
            .map { it as RangeFacetViewModel }
            .toMutableList()
        // For example, a checkbox facet "brand" with a and b selected gives "brand:a:brand:b";
        // facets with nothing selected add nothing, and the default filter is appended.
        activeFilters = facetViewModels
            .map { selectedQuery(it) }
            .filter { TextFormatUtils.isNotBlank(it) }
            .toMutableList()
        if (TextFormatUtils.isNotBlank(defaultFilter)) {
            activeFilters.add(defaultFilter)
        }
        applyToView { view ->
            view.updateFilterBar(ContentState.LOADING, false, 0)
        }
        // Tracking is off, so applying filters sends no listing-results event.
        fetchPageAndSuccess(
            0,
            { page -> applyCatalogViewModel(page, false) },
            { t -> handleError(t) }
        )
    }

    fun applyFacetSelection(position: Int, facetCode: String, facetName: String) {
        if (CollectionUtils.isNotEmpty(facets)) {
            // Every facet with that code gets the new name on its selected options, and then the
            // whole list goes back to the view.
            facets.forEach { facet ->
                if (facet.getCode() == facetCode) {
                    applyFacetValueName(facet, facetName)
                }
            }
        }
        applyToView { view ->
            view.updateFacets(facets)
        }
    }

    fun refreshFacetViews() {
        // The unfiltered facets are preferred; filteredFacets are used only when no unfiltered
        // list is known.
        if (CollectionUtils.isNotEmpty(facets)) {
            applyToView { view ->
                view.openFacetScreen(
                    facets,
                    productListId
                )
            }
        } else if (CollectionUtils.isNotEmpty(filteredFacets)) {
            applyToView { view ->
                view.openFacetScreen(
                    filteredFacets,
                    productListId
                )
            }
        }
    }

    fun clearFilters() {
        // If filters were active, they are reduced to the default filter alone; an already empty
        // list stays empty.
        if (activeFilters.isNotEmpty()) {
            activeFilters.clear()
            if (TextFormatUtils.isNotBlank(defaultFilter)) {
                activeFilters.add(defaultFilter)
            }
        }
        if (rangeFacetList.isNotEmpty()) {
            rangeFacetList.clear()
        }
        if (filteredFacets.isNotEmpty()) {
            filteredFacets.clear()
        }
        applyToView { it.setContentState(ContentState.LOADING) }
        // `facets` is kept, so the facet screen still has the full list after the reload.
        fetchPageAndSuccess(
            0,
            { page -> applyCatalogViewModel(page, true) },
            { t -> handleError(t) }
        )
    }

    fun openFilters() {
        applyToView { it.openFilters() }
    }

    fun showSortOptions() {
        applyToView { it.showSortOptions(sortOptions) }
    }

    /**
     * Sends the change to the basket after [QUANTITY_DEBOUNCE_MS], unless another change arrived
     * for the same position in the meantime (changeCount no longer its latest): the row's new quantity [qty] replaces
     * the product's [quantity] in the basket (it is set, not added).
     */
    private fun debounceQuantityUpdate(changeCount: Int, position: Int, quantity: Int, isManual: Boolean, qty: Int) {
        // For example, changes 7 and 8 on row 2 within the delay leave 8 in the map; the callback
        // for 7 finds a mismatch and does nothing, and only 8 is sent.
        latestQuantityChanges[position] = changeCount
        debounceHandler.postDelayed({
            if (changeCount == latestQuantityChanges[position] && !isViewDetached()) {
                // isManual goes in as shouldUpdateRemote, and force is true, so qty is set as the
                // row's quantity.
                _update(position, isManual, qty, true)
            }
        }, QUANTITY_DEBOUNCE_MS)
    }

    // The basket gave back less than was asked: a set quantity that was cut, or an addition
    // that added fewer units.
    private fun isStockLimitReached(update: QuantityUpdateResult, force: Boolean, requested: Int): Boolean =
        if (force) update.getQuantity() < requested else update.getQuantityAdded() < requested

    // The query part of a facet's selection: "code:value" for every selected option, joined
    // with ":"; a slider gives its own "code:min-max"; "" when nothing is selected.
    private fun selectedQuery(facet: Facet): String = when (facet) {
        is RangeFacetViewModel -> facet.getSelectedSlideFacetsQuery()
        is CheckboxFacet -> facet.getItems().filter { it.isSelected }.joinToString(":") { "${facet.getCode()}:${it.value}" }
        is FacetGroupViewModel -> facet.getItems().filter { it.isSelected }.joinToString(":") { "${facet.getCode()}:${it.value}" }
        is RatingFacetViewModel -> facet.getItems().filter { it.isSelected }.joinToString(":") { "${facet.getCode()}:${it.getCode()}" }
        else -> ""
    }

    // The chips of the filter bar for one facet: one selected item per selected value. A narrowed
    // price slider shows its range with the currency symbol.
    private fun selectedFacetItems(facet: Facet, index: Int): List<FacetItem> {
        if (facet is RangeFacetViewModel) {
            return if (facet.isNarrowed()) {
                listOf(FacetItem(facet.valueFor("%d - %d $currencySymbol".trim()), index.toString(), true))
            } else emptyList()
        }
        // Other facets give one chip per selected value, each carrying the facet's index as its
        // value.
        return facet.getSelectedValues().map { FacetItem(it, index.toString(), true) }
    }

    // For example, "special-buys/week 12" gives "special_buys_week_12".
    private fun formatProductListId(id: String): String =
        id.trim().replace(Regex("[^A-Za-z0-9]+"), "_").trim('_')

    companion object {
        // Delay, in milliseconds, between the last quantity change on a row and its basket
        // request.
        private const val QUANTITY_DEBOUNCE_MS = 500L
    }
}
