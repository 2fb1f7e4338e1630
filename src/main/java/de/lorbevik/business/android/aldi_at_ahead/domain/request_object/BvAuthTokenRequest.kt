package de.lorbevik.business.android.aldi_at_ahead.domain.request_object

/**
 * Parameters for exchanging a review user's auth token: the token, the API version, the API key,
 * and the app version, build number, SDK version and app id sent along.
 */
data class BvAuthTokenRequest(
    val authToken: String,
    val apiVersion: String,
    val passKey: String,
    val appVersion: String,
    val buildNumber: String,
    val sdkVersion: String,
    val appId: String
)
