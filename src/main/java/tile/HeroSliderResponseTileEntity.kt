package tile

import com.google.gson.annotations.SerializedName
import content.TileLink

/**
 * The hero slider of the home content: its resource type, last change time and the slides.
 */
class HeroSliderResponseTileEntity(
    @SerializedName("sling:resourceType") val resourceType: String?,
    @SerializedName("lastModified") val lastModified: Long?,
    @SerializedName("items") val items: List<TileLink>?
)
