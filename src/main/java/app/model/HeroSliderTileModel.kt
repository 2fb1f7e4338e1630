/*
 * Describes one hero slide: call-to-action styling, image reference, link targets, webview options
 * and category.
 */
package app.model

import app.config.WebviewOptions

/**
 * trackingID and linkPath are the only nullable fields, so every other value must be supplied.
 */
data class HeroSliderTileModel(
    val ctaLabel: String,
    val ctaColour: String,
    val ctaTextColour: String,
    val fileReference: String,
    val linkToScreen: String,
    val linkURL: String,
    val hybrisId: String,
    val webviewOptions: WebviewOptions,
    val mboxName: String,
    val trackingID: String?,
    val linkPath: String?,
    val embeddedView: Boolean,
    val category_ID: String,
    val categoryName: String
) : CartProduct()
