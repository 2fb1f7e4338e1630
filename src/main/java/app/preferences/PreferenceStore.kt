/*
 * Stores app settings, timestamps and flags as key/value pairs in PreferencesStorage, with each
 * property or setter tied to one fixed key from the companion object. Reads supply defaults: false
 * for flags, 0 for numbers and an empty string for text. Sync timestamps go through the
 * SyncTimestamp enum, so one getter/setter pair serves several keys.
 */
package app.preferences

import de.lorbevik.business.android.aldi_at_ahead.data.utils.PreferencesStorage
import javax.inject.Inject

/**
 * Keeps configuration values in the preferences storage
 */
class PreferenceStore : ConfigurationSharedPreferencesDataSource {
    /**
     * Injected backing storage; every read and write in this class goes to it directly.
     */
    private val storage: PreferencesStorage

    @Inject constructor(storage: PreferencesStorage) {
        this.storage = storage
    }

    override val firebaseTokenTimestamp: Long
        get() = storage.getLong(KEY_FIREBASE_TOKEN_TIMESTAMP, 0)



    override fun setFirebaseTokenTimestamp(value: Long) {
        storage.putLong(KEY_FIREBASE_TOKEN_TIMESTAMP, value)
    }

    /**
     * A stored value of 0, or no value at all, reads back as null, so writing 0 through
     * setTimestamp is read back as unset.
     */
    override fun getTimestamp(timestamp: SyncTimestamp): Long? {
        val millis = storage.getLong(timestamp.key, 0)
        return if (millis == 0L) {
            null
        } else millis
    }

    override fun setTimestamp(timestamp: SyncTimestamp, millis: Long) {
        storage.putLong(timestamp.key, millis)
    }

    override val isDisplaySearchStore: Boolean
        get() = storage.getBoolean(KEY_DISPLAY_SEARCH_STORE, false)

    override fun setDisplaySearchStore(displayed: Boolean) {
        storage.putBoolean(KEY_DISPLAY_SEARCH_STORE, displayed)
    }

    override fun resetDeliveryReturnTime() {
        // Writing 0 marks this time as reset; the key is not part of SyncTimestamp, so this class
        // has no reader for it.
        storage.putLong(KEY_DELIVERY_RETURN_TIME, 0)
    }

    override var appUpdateTimestamp: Long
        get() = storage.getLong(KEY_APPUPDATE_TIMESTAMP, 0)
        set(time) {
            storage.putLong(KEY_APPUPDATE_TIMESTAMP, time)
        }
    override val isRatingReviewShown: Boolean
        get() = storage.getBoolean(KEY_RATING_REVIEW, false)

    override fun setRatingReviewShown(wasShown: Boolean) {
        storage.putBoolean(KEY_RATING_REVIEW, wasShown)
    }

    override val rateAppTimestamp: Long
        get() = storage.getLong(KEY_RATEAPP_TIMESTAMP, 0)

    override fun setRateAppTimestamp(time: Long) {
        storage.putLong(KEY_RATEAPP_TIMESTAMP, time)
    }

    override fun hasVersionChanged(version: String): Boolean {
        // A missing stored version counts as empty, so any non-empty version reports a change
        // until setAppVersion records it.
        return !(storage.getString(KEY_APPVERSION, "") ?: "").contentEquals(version)
    }

    override fun setAppVersion(version: String) {
        storage.putString(KEY_APPVERSION, version)
    }

    override val deviceUuid: String
        get() = storage.getString(KEY_DEVICE_UUID, "") ?: ""

    override fun setDeviceUuid(uuid: String) {
        storage.putString(KEY_DEVICE_UUID, uuid)
    }

    override fun setAdobeTargetStatus(enabled: Boolean) {
        storage.putBoolean(KEY_ADOBE_TARGET_STATUS, enabled)
    }

    override fun setCrashReportEnabled(enabled: Boolean) {
        storage.putBoolean(KEY_CRASH_REPORT_CONSENT, enabled)
    }

    override var hasSeenLanguageScreen: Boolean
        get() = storage.getBoolean(KEY_HAS_SEEN_LANGUAGE_SCREEN_ON_LAUNCH, false)
        set(hasSeenIt) {
            storage.putBoolean(KEY_HAS_SEEN_LANGUAGE_SCREEN_ON_LAUNCH, hasSeenIt)
        }

    /**
     * This method and saveConfigurationOption share the language-screen key, so either method's
     * value is visible through hasSeenLanguageScreen.
     */
    override fun isConfigurationPrefSet(): Boolean = hasSeenLanguageScreen

    override fun saveConfigurationOption(enabled: Boolean) {
        hasSeenLanguageScreen = enabled
    }

    override fun saveConfigurationFlag(flag: Boolean) {
        storage.putBoolean(KEY_CONSENT_FLAG, flag)
    }

    /**
     * Clears all preferences values
     */
    override fun clear() {
        // Clears everything through PreferencesStorage.clear, not only the keys named here.
        storage.clear()
    }

    /**
     * Each constant carries the storage key it maps to, which getTimestamp and setTimestamp use
     * for both reads and writes.
     */
    enum class SyncTimestamp(val key: String) {
        LAST_MODIFIED(KEY_LAST_MODIFIED_TIME),
        ANALYTICS(KEY_ANALYTICS_CONSENT_TIME),
        LEGAL_PERIOD_DEADLINE(KEY_LEGAL_PERIOD_DEADLINE),
        LAST_MODIFIED_LOCALIZABLE(KEY_LOCALIZABLE_LAST_MODIFIED_TIME);
    }

    /**
     * Private keys can only be reached through this class; the public ones can also be referenced
     * from outside it.
     */
    companion object {
        const val KEY_APPVERSION = "PREF_APPVERSION"
        const val KEY_APPUPDATE_TIMESTAMP = "PREF_APPUPDATE_TIMESTAMP"
        const val KEY_FIREBASE_TOKEN_TIMESTAMP = "PREF_FIREBASE_TOKEN_TIMESTAMP"
        const val KEY_RATING_REVIEW = "PREF_RATING_REVIEW"
        const val KEY_RATEAPP_TIMESTAMP = "PREF_RATEAPP_TIMESTAMP"
        private const val KEY_DEVICE_UUID = "PREF_DEVICE_UUID"
        const val KEY_ADOBE_TARGET_STATUS = "PREF_ADOBE_TARGET_STATUS"
        const val KEY_CRASH_REPORT_CONSENT = "PREF_CRASH_REPORT"
        private const val KEY_LAST_MODIFIED_TIME = "pref_last_modified_time"
        private const val KEY_DISPLAY_SEARCH_STORE = "pref_display_search_store"
        private const val KEY_DELIVERY_RETURN_TIME = "pref_delivery_return_last_modified_time"
        private const val KEY_ANALYTICS_CONSENT_TIME = "pref_analytics_consent_time"
        private const val KEY_LEGAL_PERIOD_DEADLINE = "pref_legal_period_deadline"
        private const val KEY_LOCALIZABLE_LAST_MODIFIED_TIME =
            "pref_localizable_last_modified_time"
        private const val KEY_HAS_SEEN_LANGUAGE_SCREEN_ON_LAUNCH =
            "PREF_HAS_SEEN_LANGUAGE_SCREEN_ON_LAUNCH"
        private const val KEY_CONSENT_FLAG = "PREF_CONSENT_FLAG"
    }
}
