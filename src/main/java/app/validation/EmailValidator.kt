/*
 * Checks lowercase emails by full match, and needs a final dot segment of 2 to 63 letters. isValid
 * does not trim the input, so callers use trim first.
 */
package app.validation

import java.util.regex.Pattern
import javax.inject.Inject

class EmailValidator @Inject constructor() {

    fun isValid(email: String): Boolean {
        return Pattern.compile(
            ("^[a-z0-9._%+-]{1,64}@" +
                    "[a-z0-9-]{1,255}" + "(\\.[a-z0-9-]{2,255})?" + "(\\.[a-z]{2,63})+")
        ).matcher(email).matches()
    }

    fun trim (email: String): String {
        return email.trim()
    }
}
