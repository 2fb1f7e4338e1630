package de.lorbevik.business.android.aldi_at_ahead.presentation.utils

import android.text.Spanned
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils.toSpannedOrEmpty

/**
 * HTML strings for dialogs.
 */
object HtmlUtils {

    /** The HTML text as a Spanned; null gives an empty one. */
    @JvmStatic
    fun toSpannedOrEmpty(html: String?): Spanned = html.toSpannedOrEmpty()
}
