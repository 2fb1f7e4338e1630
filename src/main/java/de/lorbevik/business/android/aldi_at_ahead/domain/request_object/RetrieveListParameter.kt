package de.lorbevik.business.android.aldi_at_ahead.domain.request_object

/**
 * Supplies what a product list request needs: the list url, the next-page urls, the sort order,
 * whether the base url is replaced, and whether the user is a guest.
 */
interface RetrieveListParameter {
    val url: String?
    val nextCatalogProductListPageUrl: String?
    val nextProductsListApi: String?
    val sortOrderParam: String?
    val shouldChangeBaseUrl: Boolean
    fun isGuestUser(): Boolean
}
