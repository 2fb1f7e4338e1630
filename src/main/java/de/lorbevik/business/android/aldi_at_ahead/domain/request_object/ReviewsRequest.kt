/*
 * The constructor copies its four arguments into private vals under new names, and the getters
 * return them unchanged, so getProductCode returns the productId passed in and getPageSize the
 * pageSize.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.SortingOption

/**
 * Parameters for loading one page of a product's reviews.
 */
class ReviewsRequest(
    productId: String,
    sortingOption: SortingOption,
    page: Int,
    pageSize: Int
) {
    private val productCode = productId
    private val sortOrder = sortingOption
    private val currentPage = page
    private val size = pageSize

    fun getProductCode(): String = productCode
    fun getCurrentPage(): Int = currentPage
    fun getPageSize(): Int = size
    fun getSortOrder(): SortingOption = sortOrder
}
