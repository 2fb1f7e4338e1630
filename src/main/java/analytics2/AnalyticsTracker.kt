/*
 * Wraps Adobe MobileCore and Dynatrace. The instance methods read and set the Adobe privacy
 * status, while the companion sends actions and states, starts or switches off Dynatrace, and maps
 * stock states to labels. trackAction and trackState add the "ev_app_environm" key, derived from
 * the build type, to the caller's map in place before sending it. Callers therefore fill a map
 * from newContextData and then pass it in. initDynatrace needs an Activity; when it is disabled or
 * the country check fails, it applies the OFF data collection level and ends the current visit.
 */
package analytics2

import android.app.Activity
import com.adobe.marketing.mobile.AdobeCallbackWithError
import com.adobe.marketing.mobile.AdobeError
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.MobilePrivacyStatus
import com.dynatrace.android.agent.Dynatrace
import de.lorbevik.business.android.aldi_at_ahead.AppConfig
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.debuginformation.EnvironmentHelper
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AvailabilityStatus
import de.lorbevik.business.android.aldi_at_ahead.utils.Country
import io.reactivex.Completable
import view.PrivacyListener
import com.dynatrace.android.agent.conf.DataCollectionLevel
import com.dynatrace.android.agent.conf.DynatraceConfigurationBuilder
import com.dynatrace.android.agent.conf.UserPrivacyOptions
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AnalyticsTracker @Inject constructor() {
    /* *
     * Reads the current privacy status from MobileCore and reports it to the listener.
     *
     * @param listener [PrivacyListener]
     * @return Boolean
     */
    fun updatePrivacy(listener: PrivacyListener?): Boolean {
        // The callback writes into a one-element array, but the method returns privacyVal[0] as
        // soon as getPrivacyStatus returns. It returns true only if call already ran with OPT_IN
        // by then, and false in every other case.
        val privacyVal = booleanArrayOf(false)
        MobileCore.getPrivacyStatus(object : AdobeCallbackWithError<MobilePrivacyStatus> {
            override fun fail(adobeError: AdobeError) {
                // On failure the listener is told to reset, and the returned value stays false.
                listener?.onPrivacyReset()
            }

            override fun call(mobilePrivacyStatus: MobilePrivacyStatus?) {
                // With a null listener nothing is recorded, so the result is false even when the
                // status is OPT_IN.
                listener?.let {
                    // Compares the status strings ignoring case. A null status yields false,
                    // because the nullable String.equals returns false when the receiver is null
                    // and the argument is not.
                    privacyVal[0] = mobilePrivacyStatus?.value.equals(
                            MobilePrivacyStatus.OPT_IN.value,
                            ignoreCase = true
                    )
                    mobilePrivacyStatus?.run {
                        listener.onPrivacyChanged(this)
                    }
                }
            }
        })
        return privacyVal[0]
    }

    fun updatePrivacyAsync(isOptedIn: Boolean): Completable {
        // MobileCore.setPrivacyStatus runs only when the Completable is subscribed, and runs again
        // on each subscription.
        return Completable.fromAction {
            MobileCore.setPrivacyStatus(if (isOptedIn) MobilePrivacyStatus.OPT_IN else MobilePrivacyStatus.OPT_OUT)
        }
    }

    companion object TrackerCompanion {
        /** The Java callers read the companion through this static field. */
        @JvmField
        val companion: TrackerCompanion = this

        private var sortingContextKey: String = "ev_internalsearchsorting"
        private var internalSearchSortingEvent: String = "e_internal_search_sorting"

        private fun optOutTracking() {
            // Data collection level OFF
            val privacy: UserPrivacyOptions? = UserPrivacyOptions.builder()
                    .withDataCollectionLevel(DataCollectionLevel.OFF)
                    .build()

            // The OFF options are applied before the visit is ended, so nothing more is collected
            // for the ended visit.
            Dynatrace.applyUserPrivacyOptions(privacy)
            Dynatrace.endVisit()
        }

        /**
         * Recomputed on every read. TEST1 or TEST2 gives "TEST", HOTFIX gives "HOTFIX", QA1 or QA2
         * gives "QA", and case is ignored, so "qa2" gives "QA"; any other build type gives an
         * empty string.
         */
        private val appEnvironment: String
            get() {
                return when {
                    EnvironmentHelper.buildType.equals("TEST1", ignoreCase = true) ||
                            EnvironmentHelper.buildType.equals("TEST2", ignoreCase = true) -> {
                        "TEST" //TEST1 TEST2
                    }
                    EnvironmentHelper.buildType.equals("HOTFIX", ignoreCase = true) -> {
                        "HOTFIX"
                    }
                    EnvironmentHelper.buildType.equals("QA1", ignoreCase = true) ||
                            EnvironmentHelper.buildType.equals("QA2", ignoreCase = true) -> {
                        "QA" //QA1 QA2
                    }
                    else -> {
                        ""
                    }
                }
            }
        fun initDynatrace(isEnabled: Boolean, activity: Activity) {
            if (!isEnabled) {
                optOutTracking()
                return
            }

            // Dynatrace starts only when Country.COUNTRY_DE.get() equals "hu", ignoring case;
            // otherwise tracking is switched off.
            if ("hu".equals(Country.COUNTRY_DE.get(), ignoreCase = true)) {
                // AppConfig.isProduction selects the second app id and beacon URL, and
                // non-production builds use the first pair.
                val appID: String = if (AppConfig.isProduction) {
                    "YOUR_DYNATRACE_APP_ID_2"
                } else {
                    "YOUR_DYNATRACE_APP_ID_1"
                }

                val url = if (AppConfig.isProduction) {
                    "https://YOUR_ENVIRONMENT_ID_2.bf.dynatrace.com/mbeacon"
                } else {
                    "https://YOUR_ENVIRONMENT_ID_1.bf.dynatrace.com/mbeacon"
                }

                // Data collection level PERFORMANCE
                val privacy = UserPrivacyOptions.builder()
                        .withDataCollectionLevel(DataCollectionLevel.PERFORMANCE)
                        .withCrashReportingOptedIn(true)
                        .build()

                val mEdgeConfiguration = DynatraceConfigurationBuilder(appID, url)
                        .withUserOptIn(true)
                        .withCrashReporting(true)
                        .withStartupLoadBalancing(true)
                        .withActivityMonitoring(true)
                        .buildConfiguration()

                // Privacy options at PERFORMANCE level with crash reporting are applied before
                // startup, so the session begins with them in force.
                Dynatrace.applyUserPrivacyOptions(privacy)
                Dynatrace.startup(activity, mEdgeConfiguration)
            } else {
                optOutTracking()
            }
        }

        fun getStockStatusLabel(stockType: AvailabilityStatus): String {
            return when (stockType) {
                AvailabilityStatus.LOW_STOCK -> "lowstock"
                AvailabilityStatus.SOLD_OUT -> "outofstock"
                AvailabilityStatus.AVAILABLE -> "instock"
                else -> ""
            }
        }

        @JvmStatic
        fun trackAction(action: String, contextData: MutableMap<String, String?>) {
            // This overwrites any value the caller put under this key, and because it changes the
            // caller's map, a reused map keeps the key for later sends.
            contextData["ev_app_environm"] = appEnvironment
            MobileCore.trackAction(action, contextData)
        }

        fun trackState(action: String, contextData: MutableMap<String, String?>) {
            contextData["ev_app_environm"] = appEnvironment
            MobileCore.trackState(action, contextData)
        }
        @JvmStatic
        fun newContextData(): MutableMap<String, String?> {
            // A mutable HashMap is used so that null values, such as a missing customer id, can be
            // stored.
            return HashMap()
        }

        fun getSortingContextKey(): String {
            return sortingContextKey
        }

        fun getInternalSearchSortingEvent(): String {
            return internalSearchSortingEvent
        }
    }
}
