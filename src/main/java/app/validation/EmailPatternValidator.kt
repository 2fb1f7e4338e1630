/*
 * Checks that a whole email string matches a lowercase-only pattern, so any uppercase letter
 * fails; the pattern is compiled again on every call.
 */
package app.validation

import java.util.regex.Pattern
import javax.inject.Inject

class EmailPatternValidator @Inject constructor() {

    fun isValid(email: String): Boolean {
        return Pattern.compile(
            ("[a-z0-9+._%\\-+]{1,256}@[a-z0-9][a-z0-9\\-]{0,64}(\\.[a-z0-9][a-z0-9\\-]{0,25})+")
        )
            .matcher(email)
            .matches()
    }
}
