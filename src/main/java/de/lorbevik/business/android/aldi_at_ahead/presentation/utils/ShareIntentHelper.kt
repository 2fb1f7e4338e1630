package de.lorbevik.business.android.aldi_at_ahead.presentation.utils

import android.content.Intent
import java.util.regex.Pattern

/**
 * Builds plain-text share intents whose text is re-split into real lines.
 */
internal object ShareIntentHelper {
    @JvmStatic
    fun createShareIntent(subject: String, text: String): Intent {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
        shareIntent.putExtra(Intent.EXTRA_TEXT, normalizeLines(text))
        shareIntent.type = "text/plain"
        return shareIntent
    }

    /**
     * Splits the text at literal "\n" sequences, drops trailing empty parts and
     * puts every remaining part on its own line.
     */
    private fun normalizeLines(text: String): String {
        val sb = StringBuilder()
        // Splits on the literal two characters backslash and n, not on real newlines. For example
        // "a\nb\n\n" typed with backslashes gives "a" and "b", so the result is two lines each
        // ending in a newline.
        val lines = text.split(Pattern.quote("\\n").toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        for (line in lines) {
            sb.append(line).append("\n")
        }
        return sb.toString()
    }
}
