package de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists

import com.google.gson.annotations.SerializedName

/** Body that deletes the entries of the given groups from the user's wishlists. */
data class DeleteEntriesRequest(
    @SerializedName("userId") val userId: String,
    @SerializedName("groups") val groups: List<WishListGroup>
)
