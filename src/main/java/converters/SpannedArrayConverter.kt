package converters

import android.text.Spanned
import localizedtext.StringArray

object SpannedArrayConverter : Converter2<Array<CharSequence?>, String> {

    override fun deserialize(value: String): Array<CharSequence?> {
        return StringArray.fromJson(value).value.toTypedArray()
    }

    override fun serialize(value: Array<CharSequence?>): String {
        // The list keeps the array's order. Null entries count as not Spanned.
        return StringArray(value = value.toList(),
                containsSpanned = value.any { it is Spanned }).toJson()
    }

}
