/*
 * Turns a sort key string into the localized label shown for it, using one exact, case-sensitive
 * match against fifteen known keys. Keys without a match come back unchanged, so the caller always
 * gets some displayable text.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.utils

import android.content.Context
import de.lorbevik.business.android.aldi_hu.R

object SortingLabelResolver {

    @JvmStatic
    fun getSortingLabel(context: Context, key: String): String {
        // Each branch reads a string resource from the given context, so the label follows the
        // device language; for example "price-desc" yields the price-descending label, while
        // "Price-desc" or "price" fall through to else and are returned as typed.
        return when (key) {
            "title-asc" -> context.getString((R.string.sortingview_titleasc_label))
            "price-asc" -> context.getString(R.string.sortingview_priceasc_label)
            "title-desc" -> context.getString(R.string.sortingview_titledesc_label)
            "price-desc" -> context.getString(R.string.sortingview_pricedesc_label)
            "preparationTime-asc" -> context.getString(R.string.sortingview_preparationtimeasc_label)
            "modifiedtime-asc" -> context.getString(R.string.sortingview_modifiedtimeasc_label)
            "rating-desc" -> context.getString(R.string.sortingview_ratingdesc_label)
            "modifiedtime-desc" -> context.getString(R.string.sortingview_modifiedtimedesc_label)
            "name-desc" -> context.getString(R.string.sortingview_namedesc_label)
            "recommended" -> context.getString(R.string.sortingview_recommended_label)
            "name-asc" -> context.getString(R.string.sortingview_nameasc_label)
            "difficultyLevel-asc" -> context.getString(R.string.sortingview_difficultylevelasc_label)
            "onsaledate-newest" -> context.getString(R.string.sortingview_onsaledatenewest_label)
            "onsaledate-oldest" -> context.getString(R.string.sortingview_onsaledateoldest_label)
            "rating-asc" -> context.getString(R.string.sortingview_ratingasc_label)
            else -> key
        }
    }
}
