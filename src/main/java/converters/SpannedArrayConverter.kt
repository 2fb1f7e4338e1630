package converters

import android.text.Spanned
import localizedtext.StringArray

object SpannedArrayConverter : TwoWayConverter<Array<CharSequence?>, String> {

    override fun deserialize(value: String): Array<CharSequence?> {
        return StringArray.parse(value).value.toTypedArray<CharSequence?>()
    }

    override fun serialize(value: Array<CharSequence?>): String {
        // The list keeps the array's order. Null entries count as not Spanned and are stored as
        // empty texts.
        return StringArray(value = value.map { it ?: "" },
                isText = value.any { it is Spanned }).toJson()
    }

}
