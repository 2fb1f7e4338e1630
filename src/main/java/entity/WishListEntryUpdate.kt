package entity

import com.google.gson.annotations.SerializedName
import item.ItemModel

/**
 * A product entry of a user's wishlist: its id, type, the product, quantity, visibility and code.
 */
data class WishListEntryUpdate(
    @SerializedName("id") val id: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("product") val itemModel: ItemModel? = null,
    @SerializedName("quantity") val quantity: Int = 1,
    @SerializedName("visible") val visible: Boolean = true,
    @SerializedName("code") val code: String? = null
) {
    /** Whether the entry is ticked off in the list. */
    @SerializedName("checked") var checked: Boolean = false
}
