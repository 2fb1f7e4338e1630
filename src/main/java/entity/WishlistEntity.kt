package entity

import com.google.gson.annotations.SerializedName

/**
 * A user's wishlist of one type (products or recipes): its id and entries.
 */
data class WishlistEntity(
    @SerializedName("id") val id: String? = null,
    @SerializedName("entries") val entries: List<WishListEntryUpdate> = emptyList()
)
