/*
 * Uploads stored ANR reports and starts the watchdog that records new ones. Only the first call to
 * init does any work: it uploads when automatic app-event logging is enabled and starts
 * AnrWatchdog either way. uploadReports loads the report files, keeps the valid ones and sorts
 * them. It then sends up to five under "anr_reports", and the response callback clears reports
 * only on a reply whose success flag is true.
 */
package app.anr

import androidx.annotation.RestrictTo
import androidx.annotation.VisibleForTesting
import com.facebook.FacebookSdk
import com.facebook.GraphResponse
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.Utility
import org.json.JSONArray
import org.json.JSONException
import java.util.concurrent.atomic.AtomicBoolean

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object AnrReporter {
    private val initialized: AtomicBoolean = AtomicBoolean(false)

    @JvmStatic
    @Synchronized
    fun init() {
        // getAndSet makes the check and the flag change one atomic step, so a repeated init
        // returns without a second upload or a second watchdog schedule.
        if (initialized.getAndSet(true)) {
            return
        }

        if (FacebookSdk.getAutoLogAppEventsEnabled()) {
            uploadReports()
        }
        AnrWatchdog.start()
    }

    @VisibleForTesting
    @JvmStatic
    fun uploadReports() {
        // When data processing is restricted, no report files are read and nothing is sent.
        if (Utility.isDataProcessingRestricted) {
            return
        }

        val files = InstrumentUtility.listAnrReportFiles()
        val reports = files.map(InstrumentData.Builder::load)

        val validReports = reports.filter(InstrumentData::isValid)
        val sortedReports = validReports.sortedWith(::compareReports)
        val maxReports = 5
        val attachments = JSONArray()
        // At most five reports are attached, taken in compareTo order. With 8 valid reports, the
        // first 5 after sorting are sent.
        for (i in 0 until Math.min(sortedReports.size, maxReports)) {
            attachments.put(sortedReports[i])
        }
        InstrumentUtility.sendReports("anr_reports", attachments) { response ->
            onUploadResponse(sortedReports, response)
        }
    }

    private fun compareReports(lhs: InstrumentData, rhs: InstrumentData): Int {
        return lhs.compareTo(rhs)
    }

    /**
     * Receives the whole sorted list, not only the attached reports. An error response clears
     * nothing, and so does a reply whose success is false or whose JSON is null; a missing success
     * key throws JSONException, which is caught here.
     */
    private fun onUploadResponse(validReports: List<InstrumentData>, response: GraphResponse) {
        try {
            if (response.error != null) {
                // ignore errors
            } else if (response.jsonObject?.getBoolean("success") == true) {
                for (r in validReports) {
                    r.clear()
                }
            }
        } catch (e: JSONException) {
            // ignore unparseable response
        }
    }
}
