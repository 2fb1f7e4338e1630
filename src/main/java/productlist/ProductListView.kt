package productlist

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter.ContentState
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.Facet
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetItem
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellViewModel

/**
 * View of the product list page, as ProductListPresenter drives it. Like [BaseView], every call has
 * an empty default, so a screen overrides only what it shows.
 */
interface ProductListView : BaseView {
    fun setContentState(state: ContentState) {}
    fun setToolbarTitle(title: String) {}
    fun updateHeader(title: String, isSearch: Boolean) {}
    fun updateFilterBar(state: ContentState, isSearch: Boolean, selectedFilterCount: Int) {}
    fun setFilterButtonEnabled(enabled: Boolean) {}
    fun setFilterVisible(visible: Boolean) {}
    fun setFilterCount(count: Int) {}
    fun setFacetCount(count: Int) {}
    fun setProductCount(count: Int) {}
    fun showProducts(productList: List<ProductCellViewModel>) {}
    fun appendProducts(productList: List<ProductCellViewModel>) {}
    fun showPageLoading() {}
    fun hidePageLoading() {}
    fun showListEnd(isListComplete: Boolean, hasProducts: Boolean) {}
    fun showPaginationError(isVisible: Boolean) {}
    fun showNetworkError(title: String?, message: String?) {}
    fun showGenericError() {}
    fun showLoadingDialog() {}
    fun hideLoadingDialog() {}
    /** Sort options of the page (SortOptionViewModel items). */
    fun showSortOptions(sortOptions: List<*>) {}
    fun updateFacets(facets: List<Facet>) {}
    fun showSelectedFilters(selectedFilters: List<FacetItem>) {}
    fun openFilters() {}
    fun openFacetScreen(facets: List<Facet>, productListId: String) {}
    fun updateQuantity(position: Int, quantity: Int, isManual: Boolean) {}
    fun setMinOrderQuantity(position: Int, quantityStep: Int) {}
    fun showMinOrderQuantityInfo(minOrderQuantity: Int, position: Int) {}
    fun showBasketError() {}
    fun showAddedToWishlist(position: Int) {}
    fun onWishlistItemAdded(position: Int, listId: Int, statusCode: Int) {}
    fun onWishlistRequestFinished() {}
    fun showEnergyLabel(imageUrl: String) {}
    fun openEnergyRatingSheet(link: String) {}
    fun showRateAppDialog() {}
    fun showZenneTixBanner(
        isVisible: Boolean,
        backgroundColor: String,
        bannerConfig: String,
        inStoreMaintained: String,
        textColor: String
    ) {}
}
