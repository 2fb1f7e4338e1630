package entity

import com.google.gson.annotations.SerializedName

/**
 * A free-text entry of a user's wishlist.
 */
data class FreeTextEntryEntity(
    @SerializedName("entryNumber") val entryId: Int = 0,
    @SerializedName("text") val text: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("quantity") val quantity: Int = 1,
    @SerializedName("visible") val visible: Boolean = true,
    @SerializedName("code") val code: String? = null
) {
    /** Whether the entry is ticked off in the list. */
    @SerializedName("checked") var isChecked: Boolean = false
}
