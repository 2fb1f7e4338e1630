package model

import configuration.WalkThroughItem

/**
 * The walkthrough pages of the app configuration.
 */
data class AppConfiguration(
    val walkThroughDataModel: List<WalkThroughItem>
) {
    /** The walkthrough pages: the same list as [walkThroughDataModel]. */
    val items: List<WalkThroughItem>
        get() = walkThroughDataModel
}
