package de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists

import com.google.gson.annotations.SerializedName

/**
 * A free-text entry of a wishlist group request.
 */
data class FreeTextWishListItem(
    @SerializedName("id") val id: String,
    @SerializedName("position") val position: String,
    @SerializedName("freeTextValue") val freeTextValue: String?,
    @SerializedName("quantity") val quantity: String,
    /** Whether the row is ticked off (shopped). */
    @SerializedName("checked") val checked: Boolean = false
)
