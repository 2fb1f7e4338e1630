package assets

import com.google.gson.annotations.SerializedName

/**
 * A kind of product document (manual, data sheet, ...) the app shows: the asset key it matches,
 * ignoring case, and the name to show for it.
 */
data class AssetType(
    @SerializedName("key") val key: String?,
    @SerializedName("name") val name: String?
)
