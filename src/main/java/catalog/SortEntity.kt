package catalog

import com.google.gson.annotations.SerializedName

/**
 * One sort option of a catalog or search page as the backend sends it: {code, name, selected};
 * the code is sent back to sort by it, the name is shown, and selected marks the current sort.
 */
data class SortEntity(
    @SerializedName("code") val code: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("selected") val selected: Boolean? = null
)
