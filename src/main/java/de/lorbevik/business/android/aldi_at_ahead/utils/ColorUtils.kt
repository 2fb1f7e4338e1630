package de.lorbevik.business.android.aldi_at_ahead.utils

import android.graphics.Color
import android.widget.TextView

private val HEX_COLOR = Regex("^#([0-9a-fA-F]{6}|[0-9a-fA-F]{8})$")

/**
 * True for "#RRGGBB" and "#AARRGGBB", the forms Color.parseColor reads without throwing here.
 */
fun isValidHexColor(color: String?): Boolean = color != null && HEX_COLOR.matches(color)

/**
 * Sets the text colour from a hex string, or the given colour when the string is not one.
 */
fun TextView.setTextColorOrDefault(color: String?, defaultColor: Int) {
    setTextColor(if (isValidHexColor(color)) Color.parseColor(color) else defaultColor)
}
