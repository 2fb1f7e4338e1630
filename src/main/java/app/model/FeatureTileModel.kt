package app.model

import app.config.WebviewOptions

/**
 * A feature tile of a content page, as the data layer maps it: the linked category or product
 * (hybrisId), the image with its alternative text, the category name, the link and the target
 * (mbox) and tracking ids.
 */
data class FeatureTileModel(
    val hybrisId: String,
    val altText: String,
    val image: String,
    val categoryName: String,
    val linkToScreen: String,
    val linkURL: String,
    val webviewOptions: WebviewOptions,
    val mboxId: String,
    val trackingID: String?
) : CartProduct()
