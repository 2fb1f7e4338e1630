/*
 * Converts a list of texts with an isText flag to and from JSON, keeping the list order. When
 * isText is set, parse runs each entry through HtmlCompat in compact mode.
 */
package localizedtext

import androidx.core.text.HtmlCompat
import org.json.JSONArray
import org.json.JSONObject

internal data class StringArray(
    val value: List<CharSequence>,
    val isText: Boolean
) {
    fun toJson(): String =
        JSONObject()
            .run {
                // When isText is set, each entry is first passed through toString, so the array
                // holds only each entry's plain characters.
                put("value", JSONArray(if (isText) value.map { it.toString() } else value))
                put("isText", isText)
            }
            .toString()

    companion object {
        fun parse(jsonString: String): StringArray =
            JSONObject(jsonString).run {
                val rawValue = getJSONArray("value")
                val isText = getBoolean("isText")
                val value = mutableListOf<CharSequence>()
                for (i in 0 until rawValue.length()) {
                    value.add(
                        if (isText) {
                            HtmlCompat.fromHtml(rawValue.getString(i), HtmlCompat.FROM_HTML_MODE_COMPACT)
                        } else {
                            rawValue.getString(i)
                        }
                    )
                }
                StringArray(
                    value = value,
                    isText = isText
                )
            }
    }
}
