package productlist

/**
 * Analytics of the product list page. The screen fragment supplies it (see
 * PresentationBindingsModule, named "ProductListPageFragmentTracker").
 */
interface ProductListTracker {
    fun trackProductClick(productCode: String, position: Int)
    fun trackScreenView(screenName: String, searchTerm: String, pageType: String, lastExecutedText: String?)
    fun trackListingResults(categoryName: String?, totalResults: Int)
    fun trackEmptyListing(categoryName: String?)
    fun trackWishlistChange(productCode: String, isAdded: Boolean, searchTerm: String)
}
