package de.lorbevik.business.android.aldi_at_ahead.presentation.utils

import android.os.Handler
import android.os.Looper
import android.view.View

abstract class ClickDebounceListener : View.OnClickListener {
    override fun onClick(v: View) {
        // No other clicks are possible because click event is turned off
        v.isClickable = false
        // Re-enabling is scheduled before the callback runs, so the view becomes clickable again
        // after 1000 ms even if onDebouncedClick throws.
        Handler(Looper.getMainLooper()).postDelayed(
            { reenableClick(v) },
            1000L
        )
        // Runs only after the view is already non-clickable.
        onDebouncedClick(v)
    }

    /**
     * Invoked on a click; the view stays non-clickable for one second afterwards
     */
    abstract fun onDebouncedClick(v: View)

    interface ApplyCallback {
        fun apply()
    }

    companion object {
        /**
         * Activates click event for the view again
         * @param view - on which click event is disabled
         */
        private fun reenableClick(view: View) {
            view.isClickable = true
        }
    }
}
