package storage

import com.google.gson.annotations.SerializedName

/** One of the user's stored wish lists: its id and name. */
data class UserWishlistEntity(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null
)
