package errors

/**
 * A screen that reports error messages: MainActivity sends them to the backend when online and
 * keeps them in the error file otherwise.
 */
interface ErrorDisplay {
    fun showErrorDialog(errorMessageReceived: String)
}
