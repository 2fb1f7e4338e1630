package de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists

import com.google.gson.annotations.SerializedName

/**
 * A saved-list entry to merge: a product (id set, value null) or a free text (value set, id
 * null), with its quantity, checked state and last-change time in seconds.
 */
data class WishListEntry(
    @SerializedName("id") val id: String?,
    @SerializedName("value") val value: String?,
    @SerializedName("quantity") val quantity: Int?,
    @SerializedName("checked") val checked: Boolean?,
    @SerializedName("lastUpdated") val lastUpdated: Long
)
