package de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists

import com.google.gson.annotations.SerializedName

/** Names one wishlist entry by its id. */
data class WishlistEntry(@SerializedName("id") val id: String?)
