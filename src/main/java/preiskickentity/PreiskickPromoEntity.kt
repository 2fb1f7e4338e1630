package preiskickentity

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * The page service's price-kick promotion block: image, label and link of the promotion and its
 * items, each a JSON object whose resource type decides how it is read.
 */
data class PreiskickPromoEntity(
    @SerializedName("altText") val altText: String = "",
    @SerializedName("lastModified") val lastModified: String = "",
    @SerializedName("preiskickHybrisId") val preiskickHybrisId: String = "",
    @SerializedName("preiskickImageLink") val preiskickImageLink: String = "",
    @SerializedName("preiskickImageUrl") val preiskickImageUrl: String = "",
    @SerializedName("preiskickLabel") val preiskickLabel: String = "",
    @SerializedName("sling:resourceType") val resourceType: String = "",
    @SerializedName("items") val items: List<JsonObject>? = null
)
