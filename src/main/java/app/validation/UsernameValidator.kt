/*
 * Chooses a username pattern from the country code and the isUmlautUsernameAllowed flag, and
 * checks the whole username against it. For CH, IT, HU and SI, both patterns accept accented
 * letters. For every other code, both accept only ASCII letters and digits.
 */
package app.validation

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatter
import java.util.Locale
import javax.inject.Inject

class UsernameValidator @Inject constructor() {

    companion object {
        private const val USERNAME_ST_REGEX = "^[a-zA-Z0-9]{4,}$"
        private const val USERNAME_ST_SHORT_REGEX = "^[a-zA-Z0-9]{2,15}\$"
        private const val USERNAME_CH_REGEX =
            "^[a-zA-Z0-9áéíöüóúőűčšžćđàèìòùçœâêîôûïëäßÁÉÍÖÜÓÚŐŰČŠŽĆĐÀÈÌÒÙÇŒÂÊÎÔÛÏËÄẞ]{2,15}\$"
        /**
         * Accepts the same letters as USERNAME_CH_REGEX and differs only in length: at least 4
         * characters, with no upper limit.
         */
        private const val USERNAME_CH_WITHOUT_UMLAUT_REGEX =
            "^[a-zA-Z0-9áéíöüóúőűčšžćđàèìòùçœâêîôûïëäßÁÉÍÖÜÓÚŐŰČŠŽĆĐÀÈÌÒÙÇŒÂÊÎÔÛÏËÄẞ]{4,}$"
    }

    fun isValidUsername(
        username: String,
        language: String,
        isUmlautUsernameAllowed: Boolean
    ): Boolean {
        val locale = language.uppercase(Locale.ENGLISH)
        // With the flag set, a username must have 2 to 15 characters; without it, 4 or more. So
        // "ab" passes only when the flag is true, and a 20-character name passes only when it is
        // false.
        return when (locale) {
            "CH", "IT", "HU", "SI" -> TextFormatter.matchesRegex(
                if (isUmlautUsernameAllowed)
                    USERNAME_CH_REGEX
                else USERNAME_CH_WITHOUT_UMLAUT_REGEX,
                username
            )
            else -> TextFormatter.matchesRegex(
                if (isUmlautUsernameAllowed)
                    USERNAME_ST_SHORT_REGEX else
                    USERNAME_ST_REGEX,
                username
            )
        }
    }
}
