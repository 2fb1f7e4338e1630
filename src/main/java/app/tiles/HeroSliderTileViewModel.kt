/*
 * Holds one hero slider slide's call-to-action, image reference, link targets and tracking data,
 * plus a ctaActive flag set at construction.
 */
package app.tiles

import app.config.WebviewOptions

data class HeroSliderTileViewModel(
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
        val isPreiskick: Boolean,
        val categoryName: String
): TileViewModel() {
    /**
     * Starts true only if linkToScreen isn't "no_link" and ctaLabel isn't empty, so label "Shop"
     * with "no_link" gives false; as a var it can change later.
     */
    var ctaActive : Boolean = !linkToScreen.contentEquals("no_link") && ctaLabel.isNotEmpty()
}
