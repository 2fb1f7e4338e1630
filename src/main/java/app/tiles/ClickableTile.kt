package app.tiles

import app.config.WebviewOptions

/**
 * A hero (content) tile that opens a screen, a web page or a product list when tapped. The
 * constructor takes the content-service fields; the read-only names below are the ones the tile
 * view and the presenters use for the same values.
 */
data class ClickableTile(
    val copyOverlay: String = "",
    val linkToScreen: String = "",
    val hybrisId: String = "",
    val productPrice: String = "",
    val btnCTA: String? = "",
    val imageURLFromLink: String? = "",
    val priceBadge: String = "",
    val formattedWasPrice: String = "",
    val isPriceBadgePresent: Boolean = false,
    val isWasPricePresent: Boolean = false,
    val categoryScreenName: String? = "",
    val htmlDescription: Boolean = false,
    val linkURL: String? = "",
    val tileBackgroundColor: String? = "",
    val tileCTAColor: String? = "",
    val tileCTATextColor: String? = "",
    val backgroundTextColour: String? = "",
    val backgroundTitleBoxColour: String? = "",
    val titleBoxColour: String? = "",
    val backgroundPriceBoxColour: String? = "",
    val priceBoxColour: String? = "",
    val wasPriceColour: String? = "",
    val webviewOptions: WebviewOptions = WebviewOptions(),
    val mboxId: String = "",
    val trackingParam: String = "",
    val trackingId: String = "",
    val categoryId: String = "",
    /** Address of the tile's Adobe Target mbox; the mbox is loaded only when this is non-empty. */
    val mboxUrl: String? = ""
) : TileViewModel() {

    val title: String get() = copyOverlay
    val badgeTitle: String get() = priceBadge
    val price: String get() = productPrice
    val wasPrice: String get() = formattedWasPrice
    val imageUrl: String get() = imageURLFromLink ?: ""
    val fileReference: String get() = imageURLFromLink ?: ""
    val buttonText: String get() = btnCTA ?: ""
    val linkPath: String get() = linkURL ?: ""
    val categoryName: String get() = categoryScreenName ?: ""
    val showPriceBadge: Boolean get() = isPriceBadgePresent
    val hasDiscount: Boolean get() = isWasPricePresent

    /** A tile linked to "no_link" shows no button. */
    val showButton: Boolean get() = linkToScreen != "no_link"

    /** Tiles that link to the product listing open the product list of their category. */
    val isProductTile: Boolean get() = linkToScreen == "product_listing_page"

    val buttonTextColor: String get() = tileCTATextColor ?: ""
    val buttonBackgroundColor: String get() = tileCTAColor ?: ""
    val titleTextColor: String get() = titleBoxColour ?: ""
    val titleBackgroundColor: String get() = backgroundTitleBoxColour ?: ""
    val badgeTitleTextColor: String get() = backgroundTextColour ?: ""
    val badgeTitleBackgroundColor: String get() = tileBackgroundColor ?: ""
    val priceTextColor: String get() = priceBoxColour ?: ""
    val priceBackgroundColor: String get() = backgroundPriceBoxColour ?: ""
    val wasPriceTextColor: String get() = wasPriceColour ?: ""

    // Names the diff rules use: the headline is the title, the sub-headline the price badge.
    val headline: String get() = title
    val subHeadline: String get() = badgeTitle
    val textColor: String get() = titleTextColor
    val backgroundColor: String get() = titleBackgroundColor
}
