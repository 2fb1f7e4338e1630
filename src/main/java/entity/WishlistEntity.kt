package entity

import com.google.gson.annotations.SerializedName

/**
 * A user's wishlist of one type (products or recipes): its id, name and entries.
 */
data class WishlistEntity(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("entries") val entries: List<WishListEntryUpdate> = emptyList()
)
