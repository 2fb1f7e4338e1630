package app.model

import app.config.WebviewOptions

/**
 * A category tile of a content page, as the data layer maps it: the category id, title and image,
 * the link, the text and background colours and the tracking id.
 */
data class CategoryTileModel(
    val categoryId: String,
    val title: String,
    val image: String,
    val linkToScreen: String,
    val linkURL: String,
    val tileTextColor: String,
    val tileBackgroundColor: String,
    val webviewOptions: WebviewOptions,
    val trackingID: String?
) : CartProduct()
