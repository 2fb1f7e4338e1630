package entity

import com.google.gson.annotations.SerializedName
import item.ItemModel

/**
 * A product entry of a user's wishlist: its id, type and the product.
 */
data class WishListEntryUpdate(
    @SerializedName("id") val id: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("product") val itemModel: ItemModel? = null
)
