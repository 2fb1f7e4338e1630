package entity

import com.google.gson.annotations.SerializedName

/**
 * The backend's answer to creating a wishlist: the id of the new list.
 */
data class CreateWishlistResponseEntity(
    @SerializedName("wishlistId") val wishlistId: String
)
