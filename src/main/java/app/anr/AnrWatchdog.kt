/*
 * Polls the system every 500 ms for this app's process being reported as not responding, and saves
 * one ANR report per distinct main-thread stack trace. start schedules checkTask on a
 * single-thread executor. Each run gets the ActivityManager from the application context and hands
 * it to reportAnr, which filters the error-state list and saves a report through InstrumentData.
 */
package app.anr

import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import android.os.Process
import androidx.annotation.RestrictTo
import androidx.annotation.VisibleForTesting
import com.facebook.FacebookSdk
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object AnrWatchdog {
    private const val CHECK_INTERVAL_MS: Long = 500

    private val myUid = Process.myUid()
    private val executor = Executors.newSingleThreadScheduledExecutor()
    /**
     * Holds the last saved main-thread stack trace. A report is skipped when the current trace
     * equals it, so one long ANR seen on many polls is saved once.
     */
    private var lastThreadName = ""

    private val checkTask = Runnable { runCheck() }

    private fun runCheck() {
        // Any exception is swallowed here, because a task that threw would stop
        // scheduleAtFixedRate from running it again.
        try {
            val context = FacebookSdk.getApplicationContext()
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            reportAnr(manager)
        } catch (e: Exception) {
            // cannot report ANR
        }
    }

    @VisibleForTesting
    @JvmStatic
    fun reportAnr(manager: ActivityManager?) {
        val processesInState: List<ActivityManager.ProcessErrorStateInfo> =
            if (manager != null) {
                manager.getProcessesInErrorState() ?: return
            } else {
                return
            }

        for (p in processesInState) {
            if (p.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING &&
                p.uid == myUid) {
                val thread = Looper.getMainLooper().thread
                val threadName = InstrumentUtility.getStackTrace(thread) ?: ""
                if (threadName != lastThreadName && InstrumentUtility.isSDKRelatedThread(thread)) {
                    lastThreadName = threadName
                    InstrumentData.Builder.build(p.shortMsg, threadName).save()
                }
            }
        }
    }

    @VisibleForTesting
    @JvmStatic
    fun start() {
        executor.scheduleAtFixedRate(
            checkTask, 0, CHECK_INTERVAL_MS, TimeUnit.MILLISECONDS)
    }
}
