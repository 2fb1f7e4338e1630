/*
 * Logs one fixed, named install event through a Facebook AppEventsLogger created for the given
 * context.
 */
package analytics2

import android.content.Context
import com.facebook.appevents.AppEventsLogger

object AppInstallTracker {
    fun trackAppInstall(context: Context) {
        AppEventsLogger.newLogger(context).logEvent("ATHoferAppInstalls")
    }
}
