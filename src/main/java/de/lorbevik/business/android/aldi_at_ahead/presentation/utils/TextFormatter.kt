/*
 * Small string helpers for date headers, pattern checks and fallback titles.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.utils

import java.util.regex.Pattern

object TextFormatter {

    // Dates are compared with control characters and spaces trimmed from both ends.
    fun formatDateRange(header: String, headerWithSingleDate: String, fromDate: String, toDate: String) =
        if (fromDate.trim { it <= ' ' } == toDate.trim { it <= ' ' }) String.format(headerWithSingleDate, fromDate)
        else String.format(header, fromDate, toDate)

    /**
     * value is compiled as the regex and must match the whole of validation. A null or empty value
     * gives false.
     */
    fun matchesRegex(value: String?, validation: String) = if (value.isNullOrEmpty()) false else Pattern.compile(value).matcher(validation).matches()

    /**
     * Only a null or empty title falls back to defaultTitle. A blank title such as " " is kept.
     */
    fun defaultIfBlank(defaultTitle: String, title: String?) = title.takeUnless { it.isNullOrEmpty() } ?: defaultTitle
}
