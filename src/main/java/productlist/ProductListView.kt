/*
 * Declares the calls that the product list presenter makes on its screen. Most defaults do
 * nothing, but a few forward to another method here or in BaseView. Overriding the target method
 * therefore also covers the call that forwards to it, while overriding the forwarding method
 * bypasses the target.
 */
package productlist

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter.ContentState
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.Facet
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetItem
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ProductTag

/**
 * View of the product list page, as ProductListPresenter drives it. Like [BaseView], every call has
 * an empty default, so a screen overrides only what it shows.
 */
interface ProductListView : BaseView {
    fun setContentState(state: ContentState) {}
    fun setToolbarTitle(title: String) {}
    fun updateHeader(title: String, isSearch: Boolean) {}
    fun updateFilterBar(state: ContentState, isSearch: Boolean, selectedFilterCount: Int) {}
    /**
     * Enabled becomes state 1 and disabled becomes state 0, so a screen that overrides only
     * setSortFilterState still receives these calls.
     */
    fun setFilterButtonEnabled(enabled: Boolean) = setSortFilterState(if (enabled) 1 else 0)
    fun setFilterVisible(visible: Boolean) {}
    fun setFilterCount(count: Int) {}
    fun setFacetCount(count: Int) {}
    fun setProductCount(count: Int) {}
    fun showProducts(productList: List<ProductCellViewModel>) {}
    fun appendProducts(productList: List<ProductCellViewModel>) {}
    fun showPageLoading() {}
    /**
     * Forwards to hideAdapterLoading, so a screen that hides its adapter's loading row handles
     * both calls with one override.
     */
    fun hidePageLoading() = hideAdapterLoading()
    fun showListEnd(isListComplete: Boolean, hasProducts: Boolean) {}
    fun showPaginationError(isVisible: Boolean) {}
    fun showNetworkError(title: String?, message: String?) {}
    /**
     * Shows BaseView's error dialog unless a screen overrides this call with its own generic
     * error.
     */
    fun showGenericError() = showErrorDialog()
    fun showLoadingDialog() = setProgressVisible(true)
    fun hideLoadingDialog() = setProgressVisible(false)
    /** Sort options of the page (SortOptionViewModel items). */
    fun showSortOptions(sortOptions: List<ProductTag>) {}
    fun updateFacets(facets: List<Facet>) {}
    fun showSelectedFilters(selectedFilters: List<FacetItem>) {}
    fun openFilters() {}
    fun openFacetScreen(facets: List<Facet>, productListId: String) {}
    fun updateQuantity(position: Int, quantity: Int, isManual: Boolean) {}
    fun setMinOrderQuantity(position: Int, quantityStep: Int) {}
    /**
     * Passes the same two values, in the same order, to BaseView's showMinOrderQuantity.
     */
    fun showMinOrderQuantityInfo(minOrderQuantity: Int, position: Int) = showMinOrderQuantity(minOrderQuantity, position)
    fun showBasketError() {}
    fun showAddedToWishlist(position: Int) {}
    fun onWishlistItemAdded(position: Int, listId: Int, statusCode: Int) {}
    fun onWishlistRequestFinished() {}
    /**
     * Both energy label calls default to the viewers declared below: the image goes to
     * openImageViewer, and the sheet link to openEnergyLabelPdf.
     */
    fun showEnergyLabel(imageUrl: String) = openImageViewer(imageUrl)
    fun openEnergyRatingSheet(link: String) = openEnergyLabelPdf(link)
    fun showRateAppDialog() {}
    fun showZenneTixBanner(
        isVisible: Boolean,
        backgroundColor: String,
        bannerConfig: String,
        inStoreMaintained: String,
        textColor: String
    ) {}

    // Screen parts the list page drives from its own callbacks (adapter, filter and search
    // results, availability rows).
    fun onFacetsLoaded(facetViewModels: List<Facet>) {}
    fun setAvailabilityNotes(
        isPromo: Boolean,
        availabilityNote: String,
        availabilityTextToolbar: String,
        availabilityTextInfo: String,
        availabilityMoreButton: String
    ) {}
    fun onProductUpdated(productId: String, quantity: Int) {}
    /**
     * Through setFilterButtonEnabled this receives 1 for enabled and 0 for disabled; other callers
     * may pass their own values.
     */
    fun setSortFilterState(state: Int) {}
    fun onSearchTermChanged(searchTerm: String) {}
    fun showSearchEmptyState(name: String, isError: Boolean) {}
    fun onSearchTermSelected(searchTerm: String, position: Int) {}
    fun onRefreshRequested() {}
    fun updateAdapterFlags(showSpecialPrice: Boolean, showDropship: Boolean) {}
    fun updateToolbarTitle(title: String) {}
    fun showPropositionMessage() {}
    fun openImageViewer(imageUrl: String) {}
    fun showDropshipInfo() {}
    fun showAvailabilityNoteInfo() {}
    fun openEnergyLabelPdf(energyPdfLink: String) {}
    fun setEmptyStateButtonEnabled(enabled: Boolean) {}
    fun showMaxOrderQuantity(position: Int) {}
    /**
     * Also reached through hidePageLoading.
     */
    fun hideAdapterLoading() {}
    fun showGuestAddedSnackbar(position: Int, min: Int, quantity: Int) {}
    fun loadMoreProducts() {}
    fun showServerErrorState() {}
    fun setOfflineErrorState(isVisible: Boolean) {}
    fun onOverlayVisibilityChanged(visible: Boolean) {}
    fun hideOverlayIfAdded() {}
}
