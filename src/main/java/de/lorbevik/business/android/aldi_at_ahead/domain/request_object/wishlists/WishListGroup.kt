package de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists

import com.google.gson.annotations.SerializedName

/**
 * One group of a wishlist request: the group's id and name and its entries.
 */
data class WishListGroup(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("entries") val entries: List<Any>
)
