/*
 * Holds one content tile's display data, with optional webview options, tracking id and file
 * reference, and a no-link flag worked out once at construction.
 */
package app.tiles

import app.config.WebviewOptions

data class ContentTileViewModel(
        val title: String,
        val text: String,
        val buttonText: String,
        val linkToScreen: String,
        val hybrisId: String,
        val linkPath: String,
        val isEmbeddedView: Boolean,
        val type: ContentType,
        val isZenneTixTile: Boolean,
        val tileBackgroundColor: String,
        val tileCTAColor: String,
        val tileCTABackgroundColor: String,
        val tileTitleColor: String,
        val webviewOptions: WebviewOptions?,
        val mboxId: String,
        val trackingID: String?,
        val fileReference: String?
) : TileViewModel() {
    /**
     * True only when linkToScreen is exactly "no_link"; it's declared in the body, so equals and
     * hashCode ignore it.
     */
    val isNoLink: Boolean = linkToScreen.contentEquals("no_link")

    sealed class ContentType {
        object ContentTypeVariantA : ContentType()
        object ContentTypeVariantB : ContentType()
    }
}
