/*
 * Holds one feature tile's display data; webviewOptions is a var, so replacing it later changes
 * this tile's equals and hashCode.
 */
package app.tiles

import app.config.WebviewOptions

data class FeatureTileViewModel(
        val productCategoryId: String,
        val altText: String,
        val image: String,
        val categoryName: String,
        val linkToScreen: String,
        val isZenneTixTile: Boolean,
        val linkURL: String,
        var webviewOptions: WebviewOptions,
        val mboxId: String,
        val trackingID: String?
): TileViewModel()
