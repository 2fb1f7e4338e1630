package app.tiles

/**
 * selected lives in the body, so equality ignores it.
 */
data class GenericMobileTileViewModel(
        val description: String,
        val linkToScreen: String,
        val hybrisId: String,
        val isMyRecipes: Boolean,
        val title: String,
        val trackingID: String?
): TileViewModel() {
    // Not part of equals/hashCode/toString
    var selected: Boolean = false
}
