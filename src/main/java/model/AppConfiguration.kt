package model

import configuration.WalkThroughItem

/**
 * The walkthrough pages of the app configuration.
 */
data class AppConfiguration(
    val walkThroughDataModel: List<WalkThroughItem>
)
