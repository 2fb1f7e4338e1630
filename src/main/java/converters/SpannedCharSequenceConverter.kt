/*
 * Stores a CharSequence as StringResource JSON, recording in isText whether the value is Spanned;
 * reading back returns the parsed value.
 */
package converters

import android.text.Spanned
import localizedtext.StringResource

object SpannedCharSequenceConverter : TwoWayConverter<CharSequence, String> {

    override fun deserialize(value: String): CharSequence {
        return StringResource.parse(value).value
    }

    override fun serialize(value: CharSequence): String {
        return StringResource(
                value = value,
                isText = value is Spanned
        ).toJson()
    }

}
