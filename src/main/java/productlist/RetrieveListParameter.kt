package productlist

/**
 * Analytics events of the product list page that the screen sends itself (page view, basket and
 * wishlist changes, minimum-quantity notice). ProductListPageFragment implements it.
 */
interface RetrieveListParameter {
    fun trackListPageView(productListId: String, language: String, pageType: String, dropshipAvailability: String?)
    fun trackProductRemoved(productCode: String, price: Double, quantity: Int, minorderQuantity: Int)
    fun trackWishlist(productCode: String, isWishListAdded: Boolean, language: String)
    fun trackProductAdded(productCode: String, price: Double, quantity: Int)
    fun trackMinQuantityNotification()
}
