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

    // Names the presenters and the diff rules use for the same fields.
    val descriptionCopy: String get() = description
    val linkDestination: String get() = linkToScreen
    val screen: String get() = linkToScreen
    val hybrisIdValue: String get() = hybrisId
    val titleText: String get() = title
}
