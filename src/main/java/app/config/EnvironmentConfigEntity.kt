/*
 * Holds one build environment's type, base URLs, API keys, signature and third-party service
 * identifiers. All seventeen fields are private, so nothing outside the class can read them by
 * name, but the data class's toString, equals and copy still include all of them.
 */
package app.config

data class EnvironmentConfigEntity (
    private val BUILD_TYPE: String,
    private val BASE_URL: String,
    private val BV_AUTHENTICATE_URL: String,
    private val SERVICE_API_KEY: String,
    private val SIGNATURE: String,
    private val WEBVIEW_BASE_URL: String,
    private val ADOBE_CAMPAIGN_CLASSIC_KEY: String,
    private val APPCENTER_APP_ID: String,
    private val BV_CALLBACKURL: String,
    private val BV_PASSKEY: String,
    private val GOOGLE_PLACES_KEY: String,
    private val TWITTER_CONSUMER_KEY: String,
    private val TWITTER_CONSUMER_SECRET: String,
    private val DYNATRACE_APPLICATION_ID: String,
    private val DYNATRACE_BEACON_URL: String,
    private val ONETRUST_APP_ID: String,
    private val GOOGLE_SIGN_IN_CLIENT_ID: String
)
