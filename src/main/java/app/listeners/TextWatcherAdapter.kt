package app.listeners

import android.text.Editable
import android.text.TextWatcher

/**
 * A class of [TextWatcher] that provides default implementation for
 * all events.
 */
internal open class TextWatcherAdapter : TextWatcher {
    /**
     * All three callbacks ignore their arguments and return Unit, so subclasses override only what
     * they use.
     */
    override fun beforeTextChanged(
        s: CharSequence,
        start: Int,
        count: Int,
        after: Int,
    ) = Unit

    override fun onTextChanged(
        s: CharSequence,
        start: Int,
        before: Int,
        count: Int,
    ) = Unit

    override fun afterTextChanged(s: Editable) = Unit
}
