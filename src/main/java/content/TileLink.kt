package content

import app.config.WebviewOptions
import com.google.gson.annotations.SerializedName
import item.ItemModel
import preiskickentity.PreiskickPromoEntity

/**
 * One tile of a content-service page, as Gson reads it. The resource type tells which kind of
 * tile it is (feature, content, category, hero, carousel, price-kick, generic mobile or target
 * mbox), and only the fields of that kind are filled; every other field stays null.
 * [mboxName] and [location] are the only mutable parts (see [prepare]).
 */
data class TileLink(
    @SerializedName(value = "resourceType", alternate = ["sling:resourceType"])
    val resourceType: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("text") val text: String? = null,
    @SerializedName("altText") val altText: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("heading") val heading: String? = null,
    @SerializedName("label") val label: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("copyOverlay") val copyOverlay: String? = null,
    @SerializedName("fileReference") val fileReference: String? = null,
    @SerializedName("linkToScreen") val linkToScreen: String? = null,
    @SerializedName("linkURL") val linkURL: String? = null,
    @SerializedName("linkPath") val linkPath: String? = null,
    @SerializedName("embeddedView") val embeddedView: Boolean? = null,
    @SerializedName("webviewOptions") val webviewOptions: WebviewOptions? = null,
    @SerializedName("hybrisId") val hybrisId: String? = null,
    @SerializedName("categoryId") val categoryId: String? = null,
    @SerializedName("categoryName") val categoryName: String? = null,
    @SerializedName("priceBadge") val priceBadge: String? = null,
    @SerializedName("formattedPrice") val formattedPrice: String? = null,
    @SerializedName("formattedWasPrice") val formattedWasPrice: String? = null,
    @SerializedName("ctaLabel") val ctaLabel: String? = null,
    @SerializedName("ctaColour") val ctaColour: String? = null,
    @SerializedName("ctaTextColour") val ctaTextColour: String? = null,
    @SerializedName("tileTitleColor") val tileTitleColor: String? = null,
    @SerializedName("tileTextColor") val tileTextColor: String? = null,
    @SerializedName("tileBackgroundColor") val tileBackgroundColor: String? = null,
    @SerializedName("tileCTAColor") val tileCTAColor: String? = null,
    @SerializedName("tileCTATextColor") val tileCTATextColor: String? = null,
    @SerializedName("backgroundTextColour") val backgroundTextColour: String? = null,
    @SerializedName("backgroundTitleBoxColour") val backgroundTitleBoxColour: String? = null,
    @SerializedName("titleBoxColour") val titleBoxColour: String? = null,
    @SerializedName("backgroundPriceBoxColour") val backgroundPriceBoxColour: String? = null,
    @SerializedName("priceBoxColour") val priceBoxColour: String? = null,
    @SerializedName("wasPriceColour") val wasPriceColour: String? = null,
    @SerializedName("mboxName") var mboxName: String? = null,
    @SerializedName("mboxIds") val mboxIds: List<String>? = null,
    @SerializedName("trackingID") val trackingID: String? = null,
    @SerializedName("trackingParam") val trackingParam: String? = null,
    @SerializedName("items") val items: List<ItemModel>? = null,
    @SerializedName("preiskickItems") val preiskickItems: List<PreiskickPromoEntity>? = null,
    @SerializedName("promosCount") val promosCount: Int = 0,
    @SerializedName("fields") val fields: List<Map<String, String>>? = null
) {
    /** The tracking id under the spelling some mappers use; the same value as [trackingID]. */
    val trackingId: String?
        get() = trackingID

    /**
     * The mbox location this tile was requested for; not part of the JSON. ScreenContentUseCase
     * sets it ("" for the default tile) before calling [prepare].
     */
    @Transient
    var location: String? = null

    /**
     * Makes the tile ready for mapping once [location] is set: a tile whose JSON names no mbox
     * takes the requested location as its mbox name, so the tracking of the tile and of its
     * carousel items refers to the location it was shown under.
     */
    fun prepare() {
        if (mboxName.isNullOrEmpty() && !location.isNullOrEmpty()) {
            mboxName = location
        }
    }
}
