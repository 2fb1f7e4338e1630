package app.preferences

import app.preferences.PreferenceStore.SyncTimestamp

/**
 * Configuration values kept on the device: sync timestamps, app version and update times, device
 * id and the start-up choices.
 */
interface ConfigurationSharedPreferencesDataSource {

    val firebaseTokenTimestamp: Long

    fun setFirebaseTokenTimestamp(value: Long)

    fun getTimestamp(timestamp: SyncTimestamp): Long?

    fun setTimestamp(timestamp: SyncTimestamp, millis: Long)

    val isDisplaySearchStore: Boolean

    fun setDisplaySearchStore(displayed: Boolean)

    fun resetDeliveryReturnTime()

    var appUpdateTimestamp: Long

    val isRatingReviewShown: Boolean

    fun setRatingReviewShown(wasShown: Boolean)

    val rateAppTimestamp: Long

    fun setRateAppTimestamp(time: Long)

    fun hasVersionChanged(version: String): Boolean

    fun setAppVersion(version: String)

    val deviceUuid: String

    fun setDeviceUuid(uuid: String)

    fun setAdobeTargetStatus(enabled: Boolean)

    fun setCrashReportEnabled(enabled: Boolean)

    var hasSeenLanguageScreen: Boolean

    /**
     * Whether the language screen was already passed at start.
     */
    fun isConfigurationPrefSet(): Boolean

    /**
     * Marks the language screen as passed (or not).
     */
    fun saveConfigurationOption(enabled: Boolean)

    /**
     * Keeps the consent answer that start-up got from the consent banner.
     */
    fun saveConfigurationFlag(flag: Boolean)

    fun clear()
}
