/*
 * Builds an EnvironmentConfigEntity for a chosen environment name by reading keys and URLs from
 * the BuildConfig instance. The name only fills BUILD_TYPE. Several entries share one source: the
 * webview base URL feeds three URL fields and the service API key feeds two.
 */
package environment

import app.config.BuildConfig
import app.config.EnvironmentConfigEntity

/**
 * Builds the settings of a selectable environment. Every environment of this build talks to the
 * one backend of BuildConfig, so only the build type differs.
 */
class EnvironmentConfigFactory {

    /**
     * Any string is accepted; it is not checked against a list of known environments.
     */
    fun getSelectedConfig(environmentName: String): EnvironmentConfigEntity {
        val buildConfig = BuildConfig.getInstance()
        // Four fields, among them SIGNATURE and GOOGLE_SIGN_IN_CLIENT_ID, are fixed to empty
        // strings instead of being read from BuildConfig.
        return EnvironmentConfigEntity(
            BUILD_TYPE = environmentName,
            BASE_URL = buildConfig.getBASE_URL(),
            BV_AUTHENTICATE_URL = buildConfig.getWebviewBaseUrl(),
            SERVICE_API_KEY = buildConfig.getServiceApiKey(),
            SIGNATURE = "",
            WEBVIEW_BASE_URL = buildConfig.getWebviewBaseUrl(),
            ADOBE_CAMPAIGN_CLASSIC_KEY = buildConfig.getAdobeCampaignClassicKey(),
            APPCENTER_APP_ID = buildConfig.getAppCenterAppId(),
            BV_CALLBACKURL = buildConfig.getWebviewBaseUrl(),
            BV_PASSKEY = buildConfig.getServiceApiKey(),
            GOOGLE_PLACES_KEY = buildConfig.getGooglePlacesKey(),
            TWITTER_CONSUMER_KEY = buildConfig.getTwitterConsumerKey(),
            TWITTER_CONSUMER_SECRET = buildConfig.getTwitterConsumerSecret(),
            DYNATRACE_APPLICATION_ID = "",
            DYNATRACE_BEACON_URL = "",
            ONETRUST_APP_ID = buildConfig.getOnetrustAppId(),
            GOOGLE_SIGN_IN_CLIENT_ID = ""
        )
    }
}
