/*
 * Carries one category tile's display data as a TileViewModel; equality and copy cover only the
 * constructor values, so a copy starts with selected reset to false.
 */
package app.tiles

import app.config.WebviewOptions

data class CategoryTileViewModel(
        val categoryId: String,
        val title: String,
        val image: String,
        val isZenneTixTile: Boolean,
        val linkToScreen: String,
        val linkURL: String,
        val tileTextColor: String,
        val tileBackgroundColor: String,
        val webviewOptions: WebviewOptions,
        val trackingID: String?
): TileViewModel() {
    // Not part of equals/hashCode/toString
    var selected: Boolean = false
}
