package errorlog

import errors.ErrorDisplay
import java.lang.ref.WeakReference

/**
 * Hands error messages from anywhere in the app to the screen that shows or stores them. Only the
 * last registered screen is kept, weakly, so a finished screen is not held.
 */
class ErrorReporter private constructor() {

    private var display: WeakReference<ErrorDisplay>? = null

    fun register(display: ErrorDisplay) {
        this.display = WeakReference(display)
    }

    /**
     * Passes the message to the registered screen; with none registered it is dropped.
     */
    fun report(errorMessage: String) {
        display?.get()?.showErrorDialog(errorMessage)
    }

    companion object {
        private val INSTANCE = ErrorReporter()

        @JvmStatic
        fun getInstance(): ErrorReporter = INSTANCE
    }
}
