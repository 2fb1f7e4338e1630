/*
 * Runs the app-start multi-language check through BaseInteractor. The constructor receives the
 * scheduler provider, the disposable bag and many use cases, and the init block copies part of
 * them into inherited fields. getAppConfiguration then passes one of those fields to executeSingle
 * together with the caller's two callbacks. Because Kotlin runs init only after BaseInteractor's
 * constructor has returned, the fields are set once construction ends and not while the superclass
 * is being built.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors

import app.config2.ClearConfigUseCase
import app.config2.SendAnalyticsUpdateUseCase
import app.config2.SetFlagUseCase
import app.config2.UpdateRatingReviewUseCase
import app.config2.UpdateStoreLocatorTrackerUseCase
import disposable.DisposableBag
import io.reactivex.functions.Consumer
import app.preferences.ConfigurationSharedPreferencesDataSource
import app.scheduler.SchedulerProvider
import app.usecase.GetDefaultAddressUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetAppConfigFlagUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetAppInfoUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetProductsUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.HasSessionUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.IsAuthenticatedUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.IsEnabledUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.IsLoggedInUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.RetrieveProductListUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.ScreenContentUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.MergeOfflineToOnlineMyListItemsUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.UpdateMyListCountUseCase
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.CatalogProductViewMapper
import de.lorbevik.business.android.aldi_at_ahead.utils.ConnectionChecker
import javax.inject.Inject

/**
 * The injected use cases are stored in BaseInteractor's fields, so BaseInteractor and every
 * caller share one use case object and any state it holds.
 */
class AppStartupInteractor @Inject constructor(
    schedulerProvider: SchedulerProvider,
    disposables: DisposableBag,
    connectionChecker: ConnectionChecker,
    private val updateLocalizableConfiguration: ClearConfigUseCase,
    private val retrieveProductSortOptionAppConfig: GetAppInfoUseCase,
    private val retrieveProductSearchResults: RetrieveProductListUseCase,
    private val catalogProductViewMapper: CatalogProductViewMapper,
    getMultiLanguageEnabledUseCase: GetAppConfigFlagUseCase,
    loadUserData: GetDefaultAddressUseCase,
    getMBoxTargetConfiguration: GetProductsUseCase,
    mergeOfflineToOnlineMyListItemsUseCase: MergeOfflineToOnlineMyListItemsUseCase,
    getMassiveApiCallStatusUseCase: IsEnabledUseCase,
    transformMBoxContentUseCase: ScreenContentUseCase,
    getLocalHybrisHealthyUseCase: IsLoggedInUseCase,
    getOfflineSyncNeededStatusUseCase: HasSessionUseCase,
    updateMyListCountUseCase: UpdateMyListCountUseCase,
    verifyAuthentication: IsAuthenticatedUseCase,
    private val updateStoreLocatorTracker: UpdateStoreLocatorTrackerUseCase,
    private val updateRatingReview: UpdateRatingReviewUseCase,
    private val updateCrashReportTracker: SetFlagUseCase,
    updateAnalyticsTracker: SendAnalyticsUpdateUseCase,
    private val configurationDeviceDataSource: ConfigurationSharedPreferencesDataSource
) : BaseInteractor(schedulerProvider, disposables) {

    /**
     * Parameters without val or var are not properties, so these assignments are the only way
     * later methods can reach those use cases. Any method called on a fully built instance sees
     * the fields set.
     */
    init {
        // The use cases come in through the constructor and are handed to the fields the
        // BaseInteractor helpers read, so every caller shares one use case object.
        this.connectionChecker = connectionChecker
        // Each line is an independent field write, so the order among them has no effect; leaving
        // one out leaves that inherited field without the injected object.
        this.getMultiLanguageEnabledUseCase = getMultiLanguageEnabledUseCase
        this.loadUserData = loadUserData
        this.getMBoxTargetConfiguration = getMBoxTargetConfiguration
        this.mergeOfflineToOnlineMyListItemsUseCase = mergeOfflineToOnlineMyListItemsUseCase
        this.getMassiveApiCallStatusUseCase = getMassiveApiCallStatusUseCase
        this.transformMBoxContentUseCase = transformMBoxContentUseCase
        this.getLocalHybrisHealthyUseCase = getLocalHybrisHealthyUseCase
        this.getOfflineSyncNeededStatusUseCase = getOfflineSyncNeededStatusUseCase
        this.updateMyListCountUseCase = updateMyListCountUseCase
        this.verifyAuthentication = verifyAuthentication
        // Only the parameters without val are copied here; those declared private val stay as
        // properties of this class and are not handed to BaseInteractor.
        this.updateAnalyticsTracker = updateAnalyticsTracker
    }

    // Reads the multi-language flag and hands the Boolean to onComplete, or the failure to
    // onError. Scheduling and disposal follow executeSingle in BaseInteractor.
    fun getAppConfiguration(
        onComplete: Consumer<Boolean>, onError: Consumer<Throwable>
    ) {
        // Runs exactly the use case that BaseInteractor is given for the multi-language check.
        executeSingle(getMultiLanguageEnabledUseCase, onComplete, onError)
    }

}
