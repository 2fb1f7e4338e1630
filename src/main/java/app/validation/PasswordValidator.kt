/*
 * Chooses a password pattern from the country code and checks the whole password against it. Every
 * pattern needs at least 8 characters, with at least one lowercase letter, one uppercase letter,
 * one digit and one listed symbol. The patterns differ in which accented letters they accept.
 */
package app.validation

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatter
import java.util.Locale
import javax.inject.Inject

class PasswordValidator @Inject constructor() {

    companion object {
        /**
         * The lookaheads count ö, ä, å, ü as lowercase and Ä, Ö, Ü as uppercase, and the allowed
         * body also accepts the range À-ž.
         */
        private val USERNAME_AT_REGEX =
            "^(?=.*[a-zöäåü])(?=.*[A-ZÄÖÜ])(?=.*\\d)(?=.*[!\"#$%'\\(\\)*+,-./:;<=>\\\\?@\\[\\]^_`{|}~])[A-Za-zÀ-ž\\d!\"#$%'\\(\\)*+,-./:;<=>\\\\?@\\[\\]^_`{|}~]{8,}$"

        private val USERNAME_IT_HU_SI_REGEX =
            "^(?=.*[a-záéíöüóúőűčšžćđàèìòùçœâêîôûïëäß])(?=.*[A-ZÁÉÍÖÜÓÚŐŰČŠŽĆĐÀÈÌÒÙÇŒÂÊÎÔÛÏËÄẞ])(?=.*\\d)(?=.*[!\"#\$%'\\(\\)*+,-./:;<=>\\\\?@\\[\\]^_`{|}~])[A-Za-z\\d!\"#\$%'\\(\\)*+,-./:;<=>\\\\?@\\[\\]^_`{|}~áéíöüóúőűčšžćđàèìòùçœâêîôûïëäßÁÉÍÖÜÓÚŐŰČŠŽĆĐÀÈÌÒÙÇŒÂÊÎÔÛÏËÄẞ]{8,}$"
        /**
         * This is the same pattern as USERNAME_IT_HU_SI_REGEX. In Kotlin, `$%` and `\$%` both give
         * a literal dollar sign.
         */
        private val USERNAME_CH_REGEX =
            "^(?=.*[a-záéíöüóúőűčšžćđàèìòùçœâêîôûïëäß])(?=.*[A-ZÁÉÍÖÜÓÚŐŰČŠŽĆĐÀÈÌÒÙÇŒÂÊÎÔÛÏËÄẞ])(?=.*\\d)(?=.*[!\"#$%'\\(\\)*+,-./:;<=>\\\\?@\\[\\]^_`{|}~])[A-Za-z\\d!\"#$%'\\(\\)*+,-./:;<=>\\\\?@\\[\\]^_`{|}~áéíöüóúőűčšžćđàèìòùçœâêîôûïëäßÁÉÍÖÜÓÚŐŰČŠŽĆĐÀÈÌÒÙÇŒÂÊÎÔÛÏËÄẞ]{8,}$"
        /**
         * This is the fallback pattern, and it accepts only ASCII letters, so a password with any
         * accented letter fails.
         */
        private val USERNAME_ST_REGEX =
            "^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)(?=.*[!\"#\$%'\\(\\)*+,-./:;<=>\\\\?@\\[\\]^_`{|}~])[A-Za-z\\d!\"#\$%'\\(\\)*+,-./:;<=>\\\\?@\\[\\]^_`{|}~]{8,}$"
    }

    fun isValidPassword(password: String, language: String): Boolean {
        // The English locale keeps the upper-casing the same on every device, so "de" and "De"
        // both select the AT pattern.
        val locale = language.uppercase(Locale.ENGLISH)
        return when (locale) {
            "AT", "DE" -> TextFormatter.matchesRegex(USERNAME_AT_REGEX, password)
            "IT", "HU", "SI" -> TextFormatter.matchesRegex(USERNAME_IT_HU_SI_REGEX, password)
            "CH" -> TextFormatter.matchesRegex(USERNAME_CH_REGEX, password)
            else -> TextFormatter.matchesRegex(USERNAME_ST_REGEX, password)
        }
    }

}
