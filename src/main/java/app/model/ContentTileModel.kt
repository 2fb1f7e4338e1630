package app.model

import app.config.WebviewOptions

/**
 * A content tile of a content page, as the data layer maps it: title, text and call-to-action
 * label, the link (screen, hybris id, path, embedded or not), the tile and call-to-action colours,
 * the target (mbox) and tracking ids and the image.
 */
data class ContentTileModel(
    val title: String,
    val text: String,
    val buttonText: String,
    val linkToScreen: String,
    val hybrisId: String,
    val linkPath: String,
    val isEmbeddedView: Boolean,
    val tileBackgroundColor: String,
    val tileCTAColor: String,
    val tileCTABackgroundColor: String,
    val tileTitleColor: String,
    val webviewOptions: WebviewOptions,
    val mboxId: String,
    val trackingID: String?,
    val fileReference: String?
) : CartProduct()
