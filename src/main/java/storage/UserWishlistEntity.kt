package storage

import com.google.gson.annotations.SerializedName

/** One of the user's stored wish lists: its id and name. */
data class UserWishlistEntity(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null
) {
    /** The list's type as the backend names it ("PRODUCT", "FREETEXT", "RECIPE"). */
    @SerializedName("type") var type: String? = null

    /** The list's free-text entries as the backend sends them; empty when it sends none. */
    @SerializedName("entries") var entries: List<entity.FreeTextEntryEntity> = emptyList()
}
