package errorlog

import android.os.FileObserver
import java.io.File

/**
 * Keeps error messages that could not be sent in a file, one per line, until they are sent.
 * handleEvent(CREATE, message) appends a message; handleEvent(DELETE, "") removes the file.
 */
class ErrorFileObserver(path: String) : FileObserver(File(path).parent ?: path, CREATE or DELETE) {

    init {
        file = File(path)
    }

    override fun onEvent(event: Int, path: String?) {
        // The file is only changed through handleEvent, so changes made elsewhere need no action.
    }

    fun handleEvent(event: Int, message: String) {
        val target = file ?: return
        synchronized(LOCK) {
            when (event) {
                CREATE -> target.appendText(if (target.exists() && target.length() > 0) "\n$message" else message)
                DELETE -> if (target.exists()) target.delete()
            }
        }
    }

    companion object {
        private val LOCK = Any()

        /** The error file of the last observer made. */
        @Volatile
        private var file: File? = null

        /**
         * The stored messages joined by newlines; "" when there are none.
         */
        @JvmStatic
        fun readErrors(): String? {
            val target = file ?: return ""
            synchronized(LOCK) {
                return if (target.exists()) target.readText() else ""
            }
        }
    }
}
