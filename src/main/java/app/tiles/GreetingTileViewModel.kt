/*
 * Holds the greeting text and the brochure link and icon settings.
 */
package app.tiles

data class GreetingTileViewModel(
    val greeting: String,
    val brochureLinkUrl: String,
    val enableBrochureIcon: Boolean
): TileViewModel()
