/*
 * Builds account events (login, logout, registration steps, login and registration starts) as
 * string maps and sends each as an action through AnalyticsTracker.trackAction, which adds the
 * environment key before passing the map on. Most methods take a fresh map from
 * AnalyticsTracker.newContextData, set a flag under the event's own name to "1", and send it under
 * that same name. trackPage is the exception and goes to PageEventTracker instead. The companion
 * also keeps a customer id that setCustomerId writes and getCustomerId reads, but the tracking
 * methods use the id they are passed rather than this stored one.
 */
package analytics2

import de.lorbevik.business.android.aldi_at_ahead.utils.LoginType

class AccountTracker {
    companion object AccountEvents {
        @JvmStatic
        fun trackLoginError() {
            val contextData = AnalyticsTracker.newContextData()
            contextData["e_login_error"] = "1"
            AnalyticsTracker.trackAction("e_login_error", contextData)
        }

        @JvmStatic
        fun trackLogin(loginType: String, customerId: String?) {
            val contextData = AnalyticsTracker.newContextData()
            // Google sign-in is reported as "Google", and any other login type string is sent as
            // it is, so a caller passing "email" gets ev_logintype "email".
            if (loginType == LoginType.GOOGLE_SIGN_IN.get()) {
                contextData["ev_logintype"] = "Google"
            } else {
                contextData["ev_logintype"] = loginType
            }
            contextData["e_login"] = "1"
            contextData["ev_loginstatus"] = "LoggedIn"
            // customerId may be null, and the map accepts null values, so the key is still present
            // with a null value.
            contextData["ev_customerid"] = customerId
            AnalyticsTracker.trackAction("e_login", contextData)
        }

        fun trackLogout(customerId: String) {
            val contextData = AnalyticsTracker.newContextData()
            contextData["e_logout"] = "1"
            contextData["ev_customerid"] = customerId
            AnalyticsTracker.trackAction("e_logout", contextData)
        }

        /**
         * The signed-in customer's id, kept for the account events that carry it (null while no
         * customer is known).
         */
        private var knownCustomerId: String? = null

        @JvmStatic
        fun getCustomerId(): String? = knownCustomerId

        @JvmStatic
        fun setCustomerId(customerId: String) {
            knownCustomerId = customerId
        }

        @JvmStatic
        fun trackLoginStart() {
            val contextData = AnalyticsTracker.newContextData()
            contextData["e_login_start"] = "1"
            AnalyticsTracker.trackAction("e_login_start", contextData)
        }

        @JvmStatic
        fun trackRegistrationStart() {
            var contextData = AnalyticsTracker.newContextData()
            contextData["e_registration_start"] = "1"
            AnalyticsTracker.trackAction("e_registration_start", contextData)
        }

        /**
         * Three separate actions go out in order: submit, terms and conditions, then privacy
         * declaration. Each gets a new map, because trackAction writes the environment key into
         * the map it receives.
         */
        fun trackRegistrationSubmit() {
            var contextData = AnalyticsTracker.newContextData()
            contextData["e_registration_submit"] = "1"
            AnalyticsTracker.trackAction("e_registration_submit", contextData)
            contextData = AnalyticsTracker.newContextData()
            contextData["e_terms_conditions"] = "1"
            AnalyticsTracker.trackAction("e_terms_conditions", contextData)
            contextData = AnalyticsTracker.newContextData()
            contextData["e_privacy_declaration"] = "1"
            AnalyticsTracker.trackAction("e_privacy_declaration", contextData)
        }

        fun trackPage(pageName: String, pageType: String, prevPageName: String?, isOnline: Boolean) {
            // The values this event lacks are passed as null or empty strings in the other
            // positions of trackPageView.
            PageEventTracker.trackPageView(pageName,
                    pageType,
                    null,
                    prevPageName,
                    "",
                    isOnline, "")
        }

        fun trackRegistrationComplete() {
            var contextData = AnalyticsTracker.newContextData()
            // A second map keeps the completion event free of the submit flag and of the
            // environment key that the first trackAction call writes into its map.
            val finalContextData = AnalyticsTracker.newContextData()
            contextData["e_registration_submit"] = "1"
            AnalyticsTracker.trackAction("e_registration_submit", contextData)
            finalContextData["e_registration_complete"] = "1"
            AnalyticsTracker.trackAction("e_registration_complete", finalContextData)
        }
    }
}
