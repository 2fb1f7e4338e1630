package de.lorbevik.business.android.aldi_at_ahead.presentation.utils

import android.os.Handler
import android.os.Looper
import android.widget.CompoundButton

/**
 * A checked-change listener that ignores taps on the button for one second after each change,
 * as [ClickDebounceListener] does for clicks.
 */
abstract class ThrottledCheckedChangeListener : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        buttonView.isClickable = false
        Handler(Looper.getMainLooper()).postDelayed({ buttonView.isClickable = true }, 1000L)
        onDebouncedCheckedChanged(buttonView, isChecked)
    }

    /**
     * Invoked on a change; the button takes no taps for one second afterwards.
     */
    abstract fun onDebouncedCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean)

    /** Receives the new checked state. */
    fun interface ResultCallback {
        fun onResult(result: Boolean)
    }
}
