/*
 * Converts between Locale and its stored string form by handing both directions to LocaleUtils.
 */
package converters

import app.util.LocaleUtils
import java.util.Locale

object LocaleConverter : TwoWayConverter<Locale, String> {

    override fun deserialize(value: String): Locale {
        return LocaleUtils.deserialize(value)
    }

    override fun serialize(value: Locale): String {
        return LocaleUtils.serialize(value)
    }

}
