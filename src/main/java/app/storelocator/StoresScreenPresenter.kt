package app.storelocator

import app.store.view.StoreDetailMapper
import app.storelocator.model.StoreListItemViewModel
import app.store.view.StoreListMapper
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.StoreLocatorInteractor
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.RetrieveStockCheckStoreDetailsParameter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.StoreResourceMapper
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.CheckboxFacet
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import store.StoreModel
import storeviewmodel.StoreDetailsViewModel
import javax.inject.Inject

/**
 * Presenter of the store locator: loads the stores around a point (with the stock of a product in
 * a stock check) or, for the favourite store, that one store; lists them, opens a store's details
 * sheet from the list or a marker and keeps the opened stores as navigation history, so back
 * closes the details before leaving the screen. Rows and details come from the stores' mappers.
 */
class StoresScreenPresenter @Inject constructor(
    view: StoreSearchView,
    interactor: StoreLocatorInteractor,
    private val storeListMapper: StoreListMapper,
    private val storeDetailMapper: StoreDetailMapper,
) : BasePresenter<StoreSearchView, StoreLocatorInteractor>(view, interactor) {

    /** True while stores are loading; back then leaves the screen instead of closing details. */
    var isNavigationLocked: Boolean = false
        private set

    private val history = ArrayDeque<StoreModel>()
    private var stores: List<StoreModel> = emptyList()
    private var filter: CheckboxFacet? = null
    private var openingTimesShown = false

    private var search: String = ""
    private var latitude = 0.0
    private var longitude = 0.0
    private var favouriteStoreId: String = ""
    private var productId: String = ""
    private var isStockCheck = false

    fun hasNavigationHistory(): Boolean = history.isNotEmpty()

    fun loadStores(
        search: String, latitude: Double, longitude: Double, favouriteStoreId: String,
        productId: String, isStockCheck: Boolean, productName: String, productImageUrl: String,
    ) {
        this.search = search
        this.latitude = latitude
        this.longitude = longitude
        this.favouriteStoreId = favouriteStoreId
        this.productId = productId
        this.isStockCheck = isStockCheck
        reload()
    }

    private fun reload() {
        isNavigationLocked = true
        applyToView { it.renderState(ContentState.LOADING) }
        val onSuccess = Consumer<List<StoreModel>> { onStoresLoaded(it) }
        val onError = Consumer<Throwable> { onLoadFailed(it) }
        if (favouriteStoreId.isNotEmpty() && latitude == 0.0 && longitude == 0.0) {
            // The favourite store's view: that store alone, with the product's stock in a stock
            // check.
            val onStore = Consumer<StoreModel> { onStoresLoaded(listOf(it)) }
            if (isStockCheck) {
                interactor.fetchStoreStockDetails(RetrieveStockCheckStoreDetailsParameter(productId, favouriteStoreId), Function { it }, onStore, onError)
            } else {
                interactor.fetchStoreDetails(favouriteStoreId, Function { it }, onStore, onError)
            }
        } else if (isStockCheck) {
            interactor.fetchStoreStockList(latitude, longitude, productId, "", Function { it }, onSuccess, onError)
        } else {
            interactor.fetchStoreList(latitude, longitude, productId, "", Function { it }, onSuccess, onError)
        }
    }

    private fun onStoresLoaded(list: List<StoreModel>) {
        isNavigationLocked = false
        val sorted = list.toMutableList()
        // The list mapper orders the stores it is given (by distance), so the rows, the markers
        // and the positions the list reports all follow that order.
        val storeList = storeListMapper.mapStoreList(sorted)
        stores = sorted
        if (sorted.isEmpty()) {
            applyToView {
                it.renderState(ContentState.CONTENT)
                it.clearMarkers()
                it.showNoStoresState(true, filter?.getSelectedValues()?.isNotEmpty() == true)
            }
            return
        }
        if (filter == null) filter = storeList.filters
        val items = rows(storeList.groupAdapterStoreItems)
        applyToView {
            it.renderState(ContentState.CONTENT)
            it.clearMarkers()
            sorted.forEach { store -> addMarker(it, store) }
            it.moveMapTo(latitude, longitude)
            it.showItems(items)
            it.setFilterButtonVisible(true)
            it.setStoreListVisible(true)
        }
        sorted.firstOrNull { favouriteStoreId.isNotEmpty() && it.storeId == favouriteStoreId }?.let { openDetails(it) }
    }

    /** The mapped rows with the favourite and closure state of their stores. */
    private fun rows(items: List<StoreListItemViewModel>): List<StoreListItemViewModel> {
        items.forEachIndexed { index, item ->
            stores.getOrNull(index)?.let { store ->
                item.isFavorite = store.isFavourite
                item.isTemporarilyClosed = store.closingDate.isNotEmpty()
                item.closingInfo = store.closingDate
            }
        }
        return items
    }

    /** The favourite store gets the favourite pin, every other store the plain one. */
    private fun addMarker(view: StoreSearchView, store: StoreModel) {
        if (store.isFavourite) {
            view.showStoreLocation(store.storeId, store.latitude, store.longitude, store.isocode, store.storeType)
        } else {
            view.showStoreRoute(store.storeId, store.name, store.latitude, store.longitude, store.isocode, store.storeType)
        }
    }

    private fun onLoadFailed(throwable: Throwable) {
        isNavigationLocked = false
        if (isStockCheck) {
            applyToView { it.showStockUnavailable(productId) }
        } else {
            handleError(throwable)
        }
    }

    fun onRetryLoad() = reload()

    fun onRetryClick() = reload()

    fun onRefreshLocation(latitude: Double, longitude: Double) {
        this.latitude = latitude
        this.longitude = longitude
        favouriteStoreId = ""
        reload()
    }

    fun onStoreListItemClick(position: Int) {
        stores.getOrNull(position)?.let { openDetails(it) }
    }

    /** The marker's snippet is the store id. */
    fun onMarkerClick(storeId: String) {
        stores.firstOrNull { it.storeId == storeId }?.let { openDetails(it) }
    }

    private fun openDetails(store: StoreModel) {
        history.addLast(store)
        openingTimesShown = false
        val details = toDetails(store)
        applyToView {
            it.setStoreListVisible(false)
            if (details.isStoreClosed) it.showClosedStore(details) else it.showStoreDetails(details)
            it.setPhoneVisible(true, store.phone)
            it.setDetailComment(store.description)
            it.setStoreComment(store.description)
            it.hideOpeningTimes()
            it.showDetailsMarker(store.showStock, store.latitude, store.longitude, store.isocode, store.storeType)
            it.moveMapTo(store.latitude, store.longitude)
            it.setMenuVisible(true)
            it.setFavouriteVisible(true)
            it.setFavoriteState(store.isFavourite, details.isStoreClosed)
        }
    }

    /**
     * The favourite button of the open store: adds it as the favourite store or, when it already
     * is, removes it. Only one store is the favourite, so the others lose the flag on success.
     */
    fun onFavouriteClicked() {
        val store = history.lastOrNull() ?: return
        val select = !store.isFavourite
        val details = toDetails(store)
        interactor.updateFavourite(details, {
            val previous = stores.filter { it.isFavourite && it !== store }
            previous.forEach { it.isFavourite = false }
            store.isFavourite = select
            favouriteStoreId = if (select) store.storeId else ""
            applyToView {
                it.setFavoriteState(select, details.isStoreClosed)
                it.showFavouriteMessage(select)
                (it as? ScreenView)?.showDialog(store.storeId, select)
                previous.forEach { p -> it.updateStoreMarkerIcon(p.storeId, "", false, p.isocode, p.storeType) }
                it.updateStoreMarkerIcon(store.storeId, "", select, store.isocode, store.storeType)
            }
        }, { handleError(it) }, select)
    }

    fun closeStoreDetails() {
        if (history.isEmpty()) return
        history.removeLast()
        applyToView {
            it.hideStoreDetails()
            it.setStoreListVisible(history.isEmpty())
            it.setMenuVisible(false)
        }
        history.lastOrNull()?.let { previous ->
            history.removeLast()
            openDetails(previous)
        }
    }

    fun navigateBack() = closeStoreDetails()

    fun onStoreListHidden() {
        if (history.isEmpty()) applyToView { it.setToolbarShadow(false) }
    }

    fun onStoreDetailsExpanded() = applyToView {
        it.setGesturesEnabled(false)
        it.setAccessibilityFocus()
    }

    fun onStoreDetailsCollapsed() = applyToView { it.setGesturesEnabled(true) }

    fun onMapReady() = applyToView { it.setLocationEnabled(true) }

    fun onMapLoaded() {
        if (stores.isNotEmpty()) {
            val items = rows(storeListMapper.mapStoreList(stores.toMutableList()).groupAdapterStoreItems)
            applyToView { it.showItems(items) }
        }
    }

    fun onCallClicked() {
        val store = history.lastOrNull() ?: return
        if (store.phone.isNotEmpty()) applyToView { it.dialNumber(store.phone) }
    }

    /** The directions button: the route to the open store in the maps app, named by its type. */
    fun onDirectionsClicked() {
        val store = history.lastOrNull() ?: return
        val details = toDetails(store)
        applyToView {
            it.showRadiusCircle(store.latitude, store.longitude,
                StoreResourceMapper.getStoreDisplayNameRes(store.isocode, store.storeType), details.storeAddress)
        }
    }

    /** Shares the open store's name and address (toolbar share icon). */
    fun onShareClicked() {
        val store = history.lastOrNull() ?: return
        val details = toDetails(store)
        applyToView { it.shareStore(details, details.storeAddress) }
    }

    fun onOpeningTimesClick() {
        openingTimesShown = !openingTimesShown
        applyToView { if (openingTimesShown) it.showOpeningTimes() else it.hideOpeningTimes() }
    }

    fun onFilterClick() {
        filter?.let { f -> applyToView { it.showFilters(f) } }
    }

    fun openStockFilter(title: String, filter: CheckboxFacet) {
        this.filter = filter
        applyToView { it.openCheckboxFilter(filter) }
    }

    fun onFilterResult(filter: CheckboxFacet) {
        this.filter = filter
        val selected = filter.getSelectedValues()
        applyToView { it.setFilterCount(selected.size) }
        if (selected.isEmpty()) {
            reload()
            return
        }
        interactor.filterStores(selected, Function { it }, Consumer { onStoresLoaded(it) }, Consumer { onLoadFailed(it) })
    }

    private fun toDetails(store: StoreModel): StoreDetailsViewModel = storeDetailMapper.map(store)
}
