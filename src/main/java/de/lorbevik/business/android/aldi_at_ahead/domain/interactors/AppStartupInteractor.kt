package de.lorbevik.business.android.aldi_at_ahead.domain.interactors

import app.config2.ClearConfigUseCase
import app.config2.SendAnalyticsUpdateUseCase
import app.config2.SetFlagUseCase
import app.config2.UpdateRatingReviewUseCase
import app.config2.UpdateStoreLocatorTrackerUseCase
import app.disposable.DisposableBag
import app.functions.Consumer2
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
 * Each override below returns the same injected instance on every call, so BaseInteractor and
 * every caller share one use case object and any state it holds.
 */
class AppStartupInteractor @Inject constructor(
    schedulerProvider: SchedulerProvider,
    disposables: DisposableBag,
    private val connectionChecker: ConnectionChecker,
    private val updateLocalizableConfiguration: ClearConfigUseCase,
    private val retrieveProductSortOptionAppConfig: GetAppInfoUseCase,
    private val retrieveProductSearchResults: RetrieveProductListUseCase,
    private val catalogProductViewMapper: CatalogProductViewMapper,
    private val getMultiLanguageEnabledUseCase: GetAppConfigFlagUseCase,
    private val loadUserData: GetDefaultAddressUseCase,
    private val getMBoxTargetConfiguration: GetProductsUseCase,
    private val mergeOfflineToOnlineMyListItemsUseCase: MergeOfflineToOnlineMyListItemsUseCase,
    private val getMassiveApiCallStatusUseCase: IsEnabledUseCase,
    private val transformMBoxContentUseCase: ScreenContentUseCase,
    private val getLocalHybrisHealthyUseCase: IsLoggedInUseCase,
    private val getOfflineSyncNeededStatusUseCase: HasSessionUseCase,
    private val updateMyListCountUseCase: UpdateMyListCountUseCase,
    private val verifyAuthentication: IsAuthenticatedUseCase,
    private val updateStoreLocatorTracker: UpdateStoreLocatorTrackerUseCase,
    private val updateRatingReview: UpdateRatingReviewUseCase,
    private val updateCrashReportTracker: SetFlagUseCase,
    private val updateAnalyticsTracker: SendAnalyticsUpdateUseCase,
    private val configurationDeviceDataSource: ConfigurationSharedPreferencesDataSource
) : BaseInteractor(schedulerProvider, disposables) {

    override fun transformMBoxContentUseCase() = transformMBoxContentUseCase

    override fun isMultiLanguageAppStatusUseCase() = getMultiLanguageEnabledUseCase

    override fun loadUserData() = loadUserData

    override fun updateMyListCountUseCase() = updateMyListCountUseCase

    override fun localHybrisHealthyUseCase() = getLocalHybrisHealthyUseCase

    override fun offlineSyncNeededStatusUseCase() = getOfflineSyncNeededStatusUseCase

    override fun mergeOfflineToOnlineMyListItemsUseCase() = mergeOfflineToOnlineMyListItemsUseCase

    override fun verifyAuthenticationUseCase() = verifyAuthentication

    override fun connectionChecker() = connectionChecker

    override fun updateAnalyticsTracker() = updateAnalyticsTracker

    override fun massiveApiCallStatusUseCase(): IsEnabledUseCase {
        return getMassiveApiCallStatusUseCase
    }

    override fun mBoxTargetConfiguration() = getMBoxTargetConfiguration

    // Reads the multi-language flag and hands the Boolean to onComplete, or the failure to
    // onError. Scheduling and disposal follow whatever executeWithoutArg does in BaseInteractor.
    fun getAppConfiguration(
        onComplete: Consumer2<Boolean>, onError: Consumer2<Throwable>
    ) {
        // Goes through the accessor, so this runs exactly the use case that BaseInteractor is
        // given for the multi-language check.
        executeWithoutArg(isMultiLanguageAppStatusUseCase(), onComplete, onError)
    }

}
