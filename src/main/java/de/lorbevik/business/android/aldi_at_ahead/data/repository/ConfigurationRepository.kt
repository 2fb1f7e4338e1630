/*
 * Reads and writes app configuration, localizable strings and stored settings behind the
 * PreferenceStore interface. A remote fetch passes along the last stored LAST_MODIFIED timestamp.
 * A successful result is saved to the local and cache sources before the timestamp and app version
 * are updated. Each configuration section read tries the cache first, then the local source, then
 * the assets source, and writes any fallback result back into the cache. Localizable strings fall
 * back to stored strings when the remote call fails, and the other methods wrap single preference
 * reads and writes in Single or Completable.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository

import app.config.ConfigurationEntity
import app.config.LocalizableData
import app.locale.AnalyticsTracker
import app.preferences.ConfigurationSharedPreferencesDataSource
import app.preferences.PreferenceStore.SyncTimestamp
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.configuration.AppConfigurationDataSource
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.localappconfiguration.AssetAppConfigDataSource
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.configuration.AppConfigurationMapper
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.configuration.ConfigFlagListMapper
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.configuration.ConfigPairListMapper
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.configuration.ConfigStringListMapper
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.configuration.ConfigurationDataMapper
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils
import healthcheck.LocalHybrisHealthyCheckDataSource
import io.reactivex.Completable
import io.reactivex.Single
import java.util.HashMap
import javax.inject.Inject
import javax.inject.Named
import config.AppConfigResponse
import model.AppConfiguration
import configuration.ConfigurationModel
import configuration.StoreFilterConfig
import org.json.JSONObject
import settings.repository.PreferenceStore
import timber.log.Timber

/**
 * A repository which provides the app configuration, the localizable strings
 * and the stored configuration settings.
 */
class ConfigurationRepository @Inject constructor(
    private val configurationSharedPreferencesDataSource: ConfigurationSharedPreferencesDataSource,
    @Named("local") private val localConfiguration: AppConfigurationDataSource,
    @Named("remote") private val remoteConfiguration: AppConfigurationDataSource,
    @Named("assets") private val defaultConfiguration: AppConfigurationDataSource,
    @Named("cache") private val cacheConfiguration: AppConfigurationDataSource,
    private val configurationDataMapper: AppConfigurationMapper,
    private val storeFilterConfigurationDataMapper: ConfigurationDataMapper,
    private val productSortConfigurationDataMapper: ConfigStringListMapper,
    private val recipeSortConfigurationDataMapper: ConfigPairListMapper,
    private val walkThroughConfigurationDataMapper: ConfigFlagListMapper,
    private val getLocalAppLocalizableDataSource: AssetAppConfigDataSource,
    private val localHybrisHealthyCheckDataSource: LocalHybrisHealthyCheckDataSource
) : PreferenceStore {

    /**
     * Node name passed with every configuration request, whether to the cache, local, remote or
     * assets source.
     */
    private val contentNodeKey = "jcr:content"
    /**
     * Top-level key read from the localizable-strings JSON; when it is absent the stored
     * localizable timestamp becomes 0.
     */
    private val lastModifiedKey = "lastModified"

    /**
     * Writes the device UUID at call time, before any subscription; the returned Completable only
     * signals completion.
     */
    override fun setStringValue(deviceUUID: String): Completable {
        configurationSharedPreferencesDataSource.setDeviceUuid(deviceUUID)
        return Completable.complete()
    }

    /**
     * Fetches configuration remotely using the stored LAST_MODIFIED timestamp. Nothing is
     * persisted unless the Single succeeds, and a failure reaches the subscriber without touching
     * stored state.
     */
    override fun setOtherString(currentAppVersion: String): Completable {
        return with(
            remoteConfiguration
                .getAppConfiguration(
                    configurationSharedPreferencesDataSource.getTimestamp(SyncTimestamp.LAST_MODIFIED),
                    contentNodeKey
                )
        ) {
            // An entity rejected by the filter becomes an error rather than an empty Maybe, so the
            // caller sees a failure instead of a silent completion.
            filter(ConfigurationValidator)
                .switchIfEmpty(Single.error(Throwable("Received empty configuration")))
                .doAfterSuccess { configurationEntity ->
                    localConfiguration.saveAppConfiguration(configurationEntity)

                    // Also store the configuration in the cache.
                    cacheConfiguration.saveAppConfiguration(configurationEntity)

                    // When the runtime configuration or its timestamp is null, the previous
                    // LAST_MODIFIED value stays, and the next fetch sends it again.
                    configurationEntity.runtimeConfiguration?.lastModifiedTimestamp?.let { lastModifiedTimestamp ->
                        configurationSharedPreferencesDataSource.setTimestamp(
                            SyncTimestamp.LAST_MODIFIED,
                            lastModifiedTimestamp
                        )
                    }

                    // The app version is recorded only after a successful fetch, after both saves.
                    configurationSharedPreferencesDataSource.setAppVersion(currentAppVersion)
                }
                .ignoreElement()
        }
    }

    /**
     * The version check runs eagerly when this method is called, not when the Single is
     * subscribed.
     */
    override fun getBooleanFor(currentVersion: String) =
        Single.just(configurationSharedPreferencesDataSource.hasVersionChanged(currentVersion))

    override fun setLongValue(long: Long): Completable {
        configurationSharedPreferencesDataSource.appUpdateTimestamp = long
        return Completable.complete()
    }

    /**
     * Any error from the locally stored strings falls back to the asset strings; clearAll relies
     * on this chain when its remote fetch fails.
     */
    override fun getProfile(): Single<LocalizableData> =
        localConfiguration
            .getLocalizableData()
            .onErrorResumeNext(getLocalAppLocalizableDataSource.getLocalizableConfig())

    /**
     * Resetting LAST_MODIFIED to 0 makes the next setOtherString call send 0 instead of the last
     * stored value.
     */
    override fun clearProfile(): Completable {
        configurationSharedPreferencesDataSource.setTimestamp(SyncTimestamp.LAST_MODIFIED, 0L)
        return Completable.complete()
    }

    /**
     * Cache first; on error, local, then assets. Only a value from that fallback chain is written
     * back to the cache, so a cache hit is not rewritten. The result is mapped with the product
     * sort mapper.
     */
    override fun getSession(): Single<AppConfigResponse> =
        cacheConfiguration.getAppConfiguration(null, contentNodeKey)
            .onErrorResumeNext(localConfiguration.getAppConfiguration(null, contentNodeKey).onErrorResumeNext(defaultConfiguration.getAppConfiguration(null, contentNodeKey)).doAfterSuccess { cacheConfiguration.saveAppConfiguration(it) })
            .map(productSortConfigurationDataMapper::map)

    /**
     * Same cache, local and assets chain as getSession, mapped with the app configuration mapper.
     */
    override fun getHistory(): Single<ConfigurationModel> =
        cacheConfiguration.getAppConfiguration(null, contentNodeKey)
            .onErrorResumeNext(localConfiguration.getAppConfiguration(null, contentNodeKey).onErrorResumeNext(defaultConfiguration.getAppConfiguration(null, contentNodeKey)).doAfterSuccess { cacheConfiguration.saveAppConfiguration(it) })
            .map(configurationDataMapper::map)

    /**
     * Fetches localizable strings remotely using the LAST_MODIFIED_LOCALIZABLE timestamp. On
     * success they are parsed, stored and handed to the analytics tracker. On failure the stored
     * strings are handed over instead, and the error still reaches the subscriber.
     */
    override fun clearAll(): Completable {
        return with(
            remoteConfiguration.getLocalizableStrings(
                configurationSharedPreferencesDataSource.getTimestamp(SyncTimestamp.LAST_MODIFIED_LOCALIZABLE),
                true
            )
        ) {
            doAfterSuccess {
                // The body is read as text and parsed as JSON. It must hold a page object whose
                // values are all strings, or the cast below throws.
                val localizableJson = JSONObject(it.string())
                var lastModifiedTimestamp: Long = 0

                if (localizableJson.has(lastModifiedKey)) {
                    lastModifiedTimestamp = localizableJson.getLong(lastModifiedKey)
                }
                val localizableStrings = localizableJson.getJSONObject("page")

                localizableStrings.keys().let { keys ->
                    HashMap<String, String>().apply {
                        // Each backslash-quote pair is unescaped, so the stored value a\"b becomes
                        // a"b.
                        keys?.forEach { key ->
                            put(
                                key,
                                (localizableStrings.get(key) as String)
                                    .replace("\\\"", "\"")
                            )
                        }
                    }
                }.let { stringsMap ->
                    LocalizableData(stringsMap).also {
                        // Strings are stored and the timestamp advanced only after the whole map
                        // is built, so a parse failure leaves the old localizable timestamp in
                        // place.
                        AnalyticsTracker.setLocalizedStrings(TextFormatUtils.resolveLocale(), stringsMap)
                        localConfiguration.saveLocalizableData(it)
                        configurationSharedPreferencesDataSource.setTimestamp(SyncTimestamp.LAST_MODIFIED_LOCALIZABLE, lastModifiedTimestamp)
                    }
                }
            }
                .doOnError {
                    // Fall back to the locally stored strings.
                    getProfile().blockingGet().translations?.let { strings ->
                        AnalyticsTracker.setLocalizedStrings(TextFormatUtils.resolveLocale(), strings)
                    }
                    // Reached after the fallback, which waits for getProfile on the calling thread
                    // and skips null translations; only the error message is logged.
                    Timber.e(it.message)
                }
                .ignoreElement()
        }
    }

    /**
     * Clears the configuration preferences and the health-check data at call time.
     */
    override fun clearSession(): Completable {
        configurationSharedPreferencesDataSource.clear()
        localHybrisHealthyCheckDataSource.clear()
        return Completable.complete()
    }

    /**
     * Same cache, local and assets chain as getSession, mapped with the recipe sort mapper.
     */
    override fun getStateItem() =
        cacheConfiguration.getAppConfiguration(null, contentNodeKey)
            .onErrorResumeNext(localConfiguration.getAppConfiguration(null, contentNodeKey).onErrorResumeNext(defaultConfiguration.getAppConfiguration(null, contentNodeKey)).doAfterSuccess { cacheConfiguration.saveAppConfiguration(it) })
            .map(recipeSortConfigurationDataMapper::map)

    /**
     * Same chain, mapped with the store filter mapper.
     */
    override fun getStateLevel(): Single<StoreFilterConfig> =
        cacheConfiguration.getAppConfiguration(null, contentNodeKey)
            .onErrorResumeNext(localConfiguration.getAppConfiguration(null, contentNodeKey).onErrorResumeNext(defaultConfiguration.getAppConfiguration(null, contentNodeKey)).doAfterSuccess { cacheConfiguration.saveAppConfiguration(it) })
            .map(storeFilterConfigurationDataMapper::map)

    /**
     * Same chain, mapped with the walkthrough flag mapper.
     */
    override fun getStateFlag(): Single<AppConfiguration> =
        cacheConfiguration.getAppConfiguration(null, contentNodeKey)
            .onErrorResumeNext(localConfiguration.getAppConfiguration(null, contentNodeKey).onErrorResumeNext(defaultConfiguration.getAppConfiguration(null, contentNodeKey)).doAfterSuccess { cacheConfiguration.saveAppConfiguration(it) })
            .map(walkThroughConfigurationDataMapper::map)

    /**
     * Eager write, like setLongValue; the rate-app timestamp is stored at call time.
     */
    override fun setLongValueTwo(long: Long): Completable {
        configurationSharedPreferencesDataSource.setRateAppTimestamp(long)
        return Completable.complete()
    }

    /**
     * Unlike the eager setters, this write runs only when the Completable is subscribed, and again
     * on each subscription.
     */
    override fun setOptionOne(boolean: Boolean) = Completable.fromAction { configurationSharedPreferencesDataSource.setAdobeTargetStatus(boolean) }

    override fun setOptionTwo(boolean: Boolean) = Completable.fromAction { configurationSharedPreferencesDataSource.setCrashReportEnabled(boolean) }

    /**
     * These getters read the preference when called; the Single then emits that same captured
     * value to every subscriber.
     */
    override fun getStringValue(): Single<String> = Single.just(configurationSharedPreferencesDataSource.deviceUuid)

    override fun getBooleanValue() = Single.just(configurationSharedPreferencesDataSource.isDisplaySearchStore)

    override fun setOptionThree(boolean: Boolean) = Completable.fromAction { configurationSharedPreferencesDataSource.setRatingReviewShown(boolean) }

    override fun setOptionFour(boolean: Boolean) = Completable.fromAction { configurationSharedPreferencesDataSource.setDisplaySearchStore(boolean) }

    override fun getLongValue(): Single<Long> = Single.just(configurationSharedPreferencesDataSource.appUpdateTimestamp)

    override fun getLongValueTwo(): Single<Long> = Single.just(configurationSharedPreferencesDataSource.rateAppTimestamp)

    override fun getBooleanStatus(): Single<Boolean> = Single.just(configurationSharedPreferencesDataSource.isRatingReviewShown)

    // Accepts every configuration entity; both parts are only read.
    private object ConfigurationValidator : (ConfigurationEntity) -> Boolean {
        override fun invoke(p1: ConfigurationEntity): Boolean {
            val (configurationRuntime, goLiveConfiguration) = p1
            return true
        }
    }
}
