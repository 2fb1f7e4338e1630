/*
 * Collects startup checks and configuration steps behind one object, offered in three call styles.
 * Callback methods hand a use case to a BaseInteractor execute helper and report through Action or
 * Consumer. Most queries call execute() and blockingGet(), cast the result and return it
 * synchronously. Other methods return a use case's Completable without subscribing, which leaves
 * composition and threading to the caller. A few preference reads and writes skip use cases and go
 * straight to the configuration preferences data source, and this class enforces no call order.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors

import app.config2.ClearConfigUseCase
import app.config2.FetchAppConfigUseCase
import app.config2.FetchSettingsUseCase
import app.config2.SaveAppVersionUseCase
import app.config2.SetLastFetchTimeUseCase
import app.delivery.UpdateDeliveryAndReturns
import disposable.DisposableBag
import app.domain.usecase.ClearRecentSearchesUseCase
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.Completable
import app.config.LocalizableData
import model.AppConfiguration
import configuration.ConfigurationModel
import app.preferences.ConfigurationSharedPreferencesDataSource
import app.scheduler.SchedulerProvider
import features.AppUpgradeUseCase
import features.RatingReviewEnabledUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetAppConfigFlagUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetAppConfigValueUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetAppConfigurationUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetAppSettingsUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.IsAuthenticatedUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.IsEntryScreenDoneUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.IsWalkthroughShownUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.SetAppConfigValueUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.UpdateNotificationStatusUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.SaveMyListUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetConfigFlagUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetFirstLongConfigUseCase
import javax.inject.Inject

/**
 * The class holds no state beyond its injected dependencies; the scheduler provider and disposable
 * bag go to BaseInteractor.
 */
class StartupInteractor @Inject constructor(
    schedulerProvider: SchedulerProvider,
    disposables: DisposableBag,
    checkIsWalkthroughShownUseCase: IsWalkthroughShownUseCase,
    checkIsAlreadyLogged: IsAuthenticatedUseCase,
    checkEntryScreenDone: IsEntryScreenDoneUseCase,
    checkNotificationStatus: UpdateNotificationStatusUseCase,
    updateAppConfiguration: SaveAppVersionUseCase,
    updateDeliveryAndReturns: UpdateDeliveryAndReturns,
    shouldShowTrackingPrompt: GetConfigFlagUseCase,
    loadUserReminders: ClearRecentSearchesUseCase,
    remoteConfiguration: GetAppSettingsUseCase,
    resetAppConfigurationTimestamp: FetchAppConfigUseCase,
    updateLocalizableConfiguration: ClearConfigUseCase,
    savedLocalizableUseCase: FetchSettingsUseCase,
    retrieveWalkthroughPagesUseCase: GetAppConfigurationUseCase,
    checkAppUpgrade: AppUpgradeUseCase,
    resetAppUpdateTimestamp: SetLastFetchTimeUseCase,
    getAppUpdateTimeStamp: GetFirstLongConfigUseCase,
    configurationSharedPreferencesDataSource: ConfigurationSharedPreferencesDataSource,
    getMultiLanguageEnabledUseCase: GetAppConfigFlagUseCase,
    handleWishListUpgradeUseCase: SaveMyListUseCase,
    saveDeviceUUIDUseCase: SetAppConfigValueUseCase,
    retrieveDeviceUUIDUseCase: GetAppConfigValueUseCase,
    checkIsRatingReviewEnabled: RatingReviewEnabledUseCase
) :
    BaseInteractor(schedulerProvider, disposables) {

    /**
     * Each constructor argument is copied into an explicitly typed private field. Several field
     * names differ from their parameter names, so trace calls by the field's type rather than by
     * the parameter's name.
     */
    private val walkthroughShownUseCase: IsWalkthroughShownUseCase = checkIsWalkthroughShownUseCase
    private val loggedInUseCase: IsAuthenticatedUseCase = checkIsAlreadyLogged
    private val entryScreenDoneUseCase: IsEntryScreenDoneUseCase = checkEntryScreenDone
    private val notificationStatusUseCase: UpdateNotificationStatusUseCase = checkNotificationStatus
    private val updateAppConfigUseCase: SaveAppVersionUseCase = updateAppConfiguration
    private val deliveryAndReturnsUseCase: UpdateDeliveryAndReturns = updateDeliveryAndReturns
    private val trackingPromptUseCase: GetConfigFlagUseCase = shouldShowTrackingPrompt
    private val userRemindersUseCase: ClearRecentSearchesUseCase = loadUserReminders
    private val remoteConfigUseCase: GetAppSettingsUseCase = remoteConfiguration
    private val resetConfigTimestampUseCase: FetchAppConfigUseCase = resetAppConfigurationTimestamp
    private val updateLocalizableUseCase: ClearConfigUseCase =
        updateLocalizableConfiguration
    /**
     * Inside initializers the constructor parameter shadows the property of the same name, so this
     * copies the injected use case rather than reading the field itself; the same applies to
     * handleWishListUpgradeUseCase.
     */
    private val savedLocalizableUseCase: FetchSettingsUseCase = savedLocalizableUseCase
    private val walkthroughPagesUseCase: GetAppConfigurationUseCase =
        retrieveWalkthroughPagesUseCase
    private val appUpgradeUseCase: AppUpgradeUseCase = checkAppUpgrade
    private val resetUpdateTimestampUseCase: SetLastFetchTimeUseCase =
        resetAppUpdateTimestamp
    private val updateTimestampProvider: GetFirstLongConfigUseCase = getAppUpdateTimeStamp
    private val configurationPreferences = configurationSharedPreferencesDataSource
    private val multiLanguageUseCase: GetAppConfigFlagUseCase = getMultiLanguageEnabledUseCase
    private val handleWishListUpgradeUseCase: SaveMyListUseCase = handleWishListUpgradeUseCase
    private val saveDeviceUuidUseCase: SetAppConfigValueUseCase = saveDeviceUUIDUseCase
    private val retrieveDeviceUuidUseCase: GetAppConfigValueUseCase = retrieveDeviceUUIDUseCase
    private val ratingReviewEnabledUseCase: RatingReviewEnabledUseCase =
        checkIsRatingReviewEnabled

    /**
     * This uses callbacks: the flag arrives through onComplete from executeSingle, unlike the
     * blocking Boolean checks further down.
     */
    fun checkMultiLanguageEnabled(
        onComplete: Consumer<Boolean>,
        onError: Consumer<Throwable>
    ) {
        executeSingle(multiLanguageUseCase, onComplete, onError)
    }

    fun loadSavedLocalizable(
        onComplete: Consumer<LocalizableData>,
        onError: Consumer<Throwable>
    ) {
        executeSingle(savedLocalizableUseCase, onComplete, onError)
    }

    /**
     * Blocks the calling thread until the use case emits for currentVersion. blockingGet rethrows
     * an error, and a non-Boolean result fails the cast, so the caller gets an exception rather
     * than false.
     */
    fun checkForceUpgrade(currentVersion: String): Boolean {
        return (appUpgradeUseCase.execute(currentVersion).blockingGet() as Boolean)
    }

    fun loadUserReminders(onComplete: Action, onError: Consumer<Throwable>) {
        executeCompletable(userRemindersUseCase, onComplete, onError)
    }

    /**
     * The AppConfiguration arrives through onComplete, and errors go to onError instead of being
     * thrown.
     */
    fun loadWalkthroughPages(
        onComplete: Consumer<AppConfiguration>,
        onError: Consumer<Throwable>
    ) {
        executeSingle(walkthroughPagesUseCase, onComplete, onError)
    }

    /**
     * Nothing here subscribes to the Completable built with deviceUUID; the caller must subscribe
     * to it and handle its errors.
     */
    fun saveDeviceUuid(deviceUUID: String): Completable {
        return saveDeviceUuidUseCase.executeWith(deviceUUID)
    }

    /**
     * The caller's currentVersion is the use case parameter, and completion carries no value.
     */
    fun checkConfigurationUpdate(
        currentVersion: String,
        onComplete: Action,
        onError: Consumer<Throwable>
    ) {
        executeParamCompletable(
            updateAppConfigUseCase,
            currentVersion,
            onComplete,
            onError
        )
    }

    /**
     * The work done is whatever deliveryAndReturnsUseCase does; no other use case takes part.
     */
    fun updateRemoteConfiguration(onComplete: Action, onError: Consumer<Throwable>) {
        executeCompletable(deliveryAndReturnsUseCase, onComplete, onError)
    }

    fun updateLocalizableData(
        onComplete: Action,
        onError: Consumer<Throwable>
    ) {
        // This runs ClearConfigUseCase through executeCompletable, the same use case type that
        // EmailLoginInteractor.updateLocalizableConfiguration runs.
        executeCompletable(updateLocalizableUseCase, onComplete, onError)
    }

    /**
     * This check and the Boolean ones below block on every call, since each call runs execute()
     * again. An error or non-Boolean result surfaces as an exception at the call site.
     */
    fun isEntryScreenDone(): Boolean = entryScreenDoneUseCase.execute().blockingGet() as Boolean

    /**
     * Unlike the checks around it, this reads configurationPreferences directly, with no use case
     * and no blockingGet. saveConfigurationFlag and saveConfigurationOption write to the same
     * object.
     */
    fun isConfigurationPrefSet(): Boolean = configurationPreferences.isConfigurationPrefSet()

    fun isUserLoggedIn(): Boolean = loggedInUseCase.execute().blockingGet() as Boolean

    fun isWalkthroughShown(): Boolean = walkthroughShownUseCase.execute().blockingGet() as Boolean

    fun isNotificationEnabled(): Boolean = notificationStatusUseCase.execute().blockingGet() as Boolean

    /**
     * Each call runs execute() again. Nothing is subscribed here, so the caller owns subscription
     * and threading.
     */
    fun handleWishListUpgrade(): Completable = handleWishListUpgradeUseCase.execute()

    /**
     * Like handleWishListUpgrade, this Completable is handed back unsubscribed on each call.
     */
    fun resetConfigurationTimestamp(): Completable = resetConfigTimestampUseCase.execute()

    /**
     * Reads through a different use case from the one saveDeviceUuid writes with, and blocks the
     * calling thread until a value is emitted.
     */
    fun retrieveDeviceUuid(): String = retrieveDeviceUuidUseCase.execute().blockingGet() as String

    /**
     * Blocks until the use case emits, then casts the result to ConfigurationModel; any failure is
     * thrown to the caller instead of going to a callback.
     */
    fun loadRemoteConfiguration(): ConfigurationModel {
        return remoteConfigUseCase.execute().blockingGet() as ConfigurationModel
    }

    /**
     * No condition is tested here. As with resetConfigurationTimestamp, the Completable from
     * resetUpdateTimestampUseCase is returned unsubscribed.
     */
    fun resetIfInvalid(): Completable = resetUpdateTimestampUseCase.execute()

    /**
     * Shares notificationStatusUseCase with isNotificationEnabled. The write comes back as an
     * unsubscribed Completable, whereas the check blocks on execute().
     */
    fun setNotificationStatus(enabled: Boolean): Completable {
        return notificationStatusUseCase.setNotificationEnabled(enabled)
    }

    fun isTrackingPromptRequired(): Boolean = trackingPromptUseCase.execute().blockingGet() as Boolean

    /**
     * Goes straight to configurationPreferences with no Rx wrapper, so nothing is scheduled or
     * added to the disposable bag.
     */
    fun saveConfigurationFlag(flag: Boolean) {
        configurationPreferences.saveConfigurationFlag(flag)
    }

    fun saveConfigurationOption(enabled: Boolean) {
        configurationPreferences.saveConfigurationOption(enabled)
    }

    /**
     * Blocks until updateTimestampProvider emits, then casts the result to Long. An error or a
     * non-Long value is thrown here rather than reported through a callback.
     */
    fun getUpgradeTimestamp(): Long = (updateTimestampProvider.execute().blockingGet() as Long).toLong()
}
