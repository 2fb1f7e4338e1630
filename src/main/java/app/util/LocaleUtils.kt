package app.util

import java.util.Locale

/**
 * Writes a Locale as its BCP 47 language tag (e.g. "de-AT") and reads it back.
 */
object LocaleUtils {

    @JvmStatic
    fun serialize(locale: Locale): String = locale.toLanguageTag()

    @JvmStatic
    fun deserialize(value: String): Locale = Locale.forLanguageTag(value)
}
