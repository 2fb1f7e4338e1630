package de.lorbevik.business.android.aldi_at_ahead.domain.request_object

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.NavigationScreen

/**
 * Parameter for loading an mbox tile: the tile link as JSON, the screen that shows it, whether it
 * is the default tile (a non-default one gets [location]) and the mbox location/name.
 */
data class MBoxContentRequestParameter(
    val json: String,
    val screen: NavigationScreen,
    val isDefault: Boolean,
    val location: String?
)
