package de.lorbevik.business.android.aldi_at_ahead.presentation.utils

import android.text.Spanned
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextNormalLayout

/**
 * HTML text helpers for form screens, over [TextFormatUtils].
 */
object HtmlTextUtils {

    @JvmStatic
    fun fromHtml(htmlText: String): Spanned = TextFormatUtils.toSpanned(htmlText)

    /**
     * The text without the line breaks that HTML parsing leaves at its end.
     */
    @JvmStatic
    fun toDisplayText(text: Spanned): CharSequence = TextFormatUtils.trimTrailingNewlines(text)

    /**
     * Drops the characters that a review field does not accept (see [TextFormatUtils.setTrimmedText]).
     */
    @JvmStatic
    fun handleTextChanged(text: CharSequence, count: Int, editText: EditTextNormalLayout) {
        TextFormatUtils.setTrimmedText(text, count, editText)
    }
}
