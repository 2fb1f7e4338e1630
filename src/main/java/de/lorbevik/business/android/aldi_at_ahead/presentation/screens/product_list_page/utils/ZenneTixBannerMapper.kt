/*
 * Turns a string map into a ZenneTixBanner, either by a direct call to map or as an RxJava
 * Function inside a map operator.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.utils

import io.reactivex.functions.Function
import javax.inject.Inject

/**
 * Builds the special offers banner from the page configuration's key/value map; a missing key
 * gives "".
 */
class ZenneTixBannerMapper @Inject constructor() : Function<Map<String, String>, ZenneTixBanner> {

    /**
     * Delegates to map, so Rx chains and direct callers get the same result.
     */
    override fun apply(map: Map<String, String>): ZenneTixBanner = map(map)

    /**
     * For example, {title=Sale} gives ZenneTixBanner("Sale", "", "", ""); no field is ever null.
     */
    fun map(map: Map<String, String>): ZenneTixBanner =
        ZenneTixBanner(
            map[KEY_TITLE].orEmpty(),
            map[KEY_SUBTITLE].orEmpty(),
            map[KEY_BACKGROUND_COLOR].orEmpty(),
            map[KEY_TEXT_COLOR].orEmpty()
        )

    /**
     * Lookups are exact and case-sensitive: a key such as "Title" is not found and gives "".
     */
    companion object {
        const val KEY_TITLE = "title"
        const val KEY_SUBTITLE = "subtitle"
        const val KEY_BACKGROUND_COLOR = "backgroundColor"
        const val KEY_TEXT_COLOR = "textColor"
    }
}
