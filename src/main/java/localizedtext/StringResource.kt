/*
 * Converts one text with its isText flag to and from JSON. When isText is set, parse turns the
 * stored string into styled text through HtmlCompat in compact mode.
 */
package localizedtext

import androidx.core.text.HtmlCompat
import org.json.JSONObject

internal data class StringResource(
    val value: CharSequence,
    val isText: Boolean
) {

    fun toJson(): String =
        JSONObject()
            .run {
                put("value", value)
                put("isText", isText)
            }
            .toString()

    companion object {
        internal fun parse(jsonString: String): StringResource =
            JSONObject(jsonString).run {
                // getString and getBoolean throw a JSONException when the key is missing.
                val tempString = getString("value")
                val isText = getBoolean("isText")
                StringResource(
                    value = if (isText) HtmlCompat.fromHtml(tempString, HtmlCompat.FROM_HTML_MODE_COMPACT) else tempString,
                    isText = isText
                )
            }
    }
}
