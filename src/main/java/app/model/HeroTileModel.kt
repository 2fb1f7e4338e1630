/*
 * Describes one hero tile: overlay copy, price texts and badge, box and call-to-action colours,
 * link targets, webview options and tracking values, typed as CartProduct.
 */
package app.model

import app.config.WebviewOptions

/**
 * Five fields are nullable (copyOverlay, priceBadge, both formatted prices and trackingID), so a
 * tile may lack price or overlay text.
 */
data class HeroTileModel(
    val copyOverlay: String?,
    val linkToScreen: String,
    val hybrisId: String,
    val priceBadge: String?,
    val ctaLabel: String,
    val fileReference: String,
    val formattedWasPrice: String?,
    val formattedPrice: String?,
    val categoryName: String,
    val linkURL: String,
    val tileBackgroundColor: String,
    val tileCTAColor: String,
    val tileCTATextColor: String,
    val backgroundTextColour: String,
    val backgroundTitleBoxColour: String,
    val titleBoxColour: String,
    val backgroundPriceBoxColour: String,
    val priceBoxColour: String,
    val wasPriceColour: String,
    val webviewOptions: WebviewOptions,
    val resourceType: String,
    val mboxId: String,
    val trackingParam: String,
    val trackingID: String?
) : CartProduct()
