package analytics2

import android.content.Context
import com.facebook.appevents.o_2

object AppInstallTracker {
    fun trackAppInstall(context: Context) {
        // Nothing here limits this to once per install; every call repeats it.
        o_2.b.f(context).b("ATHoferAppInstalls")
    }
}
