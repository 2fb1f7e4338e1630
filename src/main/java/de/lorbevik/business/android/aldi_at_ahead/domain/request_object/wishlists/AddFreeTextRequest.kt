package de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists

import com.google.gson.annotations.SerializedName

/** Body that adds a free-text entry to a user's wishlist. */
data class AddFreeTextRequest(
    @SerializedName("userId") val userId: String,
    @SerializedName("text") val text: String
)
