/*
 * Stores a TextKey-to-text map as QuantityString JSON and reads it back through
 * QuantityString.parse.
 */
package converters

import android.text.Spanned
import app.locale.TextKey
import localizedtext.QuantityString

object SpannedMapConverter : TwoWayConverter<Map<TextKey, CharSequence?>, String> {

    override fun deserialize(value: String): Map<TextKey, CharSequence?> {
        return QuantityString.parse(value).value
    }

    override fun serialize(value: Map<TextKey, CharSequence?>): String {
        return QuantityString(
                value = value.mapValues { it.value ?: "" },
                isText = value.isNotEmpty() && value.entries.any { it.value is Spanned }
        ).toJson()
    }

}
