package itementity

import com.google.gson.annotations.SerializedName

/**
 * A product image as the shop backend sends it.
 */
data class ImageData(
    @SerializedName("format") val format: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("width") val width: Int?
)
