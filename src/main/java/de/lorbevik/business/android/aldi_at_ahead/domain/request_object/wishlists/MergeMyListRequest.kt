package de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists

import com.google.gson.annotations.SerializedName

/**
 * Local saved-list entries to merge into the user's online list: products and free texts.
 */
data class MergeMyListRequest(
    @SerializedName("products") val products: List<WishListEntry>,
    @SerializedName("freeText") val freeText: List<WishListEntry>
) {
    @SerializedName("customerNumber")
    var customerNumber: String? = null
}
