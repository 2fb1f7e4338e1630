/*
 * Converts a map of quantity texts, keyed by TextKey, to and from JSON. toJson writes each key by
 * name inside a value object next to the isText flag. parse reads that shape back and, when isText
 * is set, turns each string into styled text with HtmlCompat in compact mode; otherwise it keeps
 * the raw string.
 */
package localizedtext

import androidx.core.text.HtmlCompat
import app.locale.TextKey
import org.json.JSONObject

internal data class QuantityString(
    val value: Map<TextKey, CharSequence>,
    val isText: Boolean
) {
    fun toJson(): String = JSONObject()
        .run {
            val valueJson = JSONObject()
            value.forEach { (key, text) -> valueJson.put(key.name, text) }
            put("value", valueJson)
            put("isText", isText)
        }
        .toString()

    companion object {
        fun parse(jsonString: String): QuantityString =
            JSONObject(jsonString).run {
                val rawValue = getJSONObject("value")
                val isText = getBoolean("isText")
                val value = mutableMapOf<TextKey, CharSequence>()
                // names() is null for an empty value object, so parsing then yields an empty map.
                // Each name is turned back into a key with TextKey.valueOf, the reverse of
                // key.name in toJson.
                rawValue.names()?.run {
                    for (i in 0 until this.length()) {
                        val name = this.getString(i)
                        val rawText = rawValue.getString(name)
                        val text: CharSequence =
                            if (isText) {
                                HtmlCompat.fromHtml(rawText, HtmlCompat.FROM_HTML_MODE_COMPACT)
                            } else {
                                rawText
                            }
                        value[TextKey.valueOf(name)] = text
                    }
                }
                QuantityString(
                    value = value,
                    isText = isText
                )
            }
    }
}
