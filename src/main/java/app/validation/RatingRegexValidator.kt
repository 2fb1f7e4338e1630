package app.validation

import java.util.regex.Pattern
import javax.inject.Inject

/**
 * Checks the text of a product review: letters, marks, digits, punctuation, currency and maths
 * signs and white space pass; emoji and other pictographs do not.
 */
class RatingRegexValidator @Inject constructor() {

    fun validate(text: CharSequence): Boolean = isValid(text)

    companion object {
        private val ALLOWED = Pattern.compile("^[\\p{L}\\p{M}\\p{N}\\p{P}\\p{Sc}\\p{Sm}\\p{Sk}\\s]*$")

        @JvmStatic
        fun isValid(text: CharSequence): Boolean = ALLOWED.matcher(text).matches()
    }
}
