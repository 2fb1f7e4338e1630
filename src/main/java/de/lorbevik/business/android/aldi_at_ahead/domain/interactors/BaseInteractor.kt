/*
 * Exposes the BaseView operations by delegating to injected use cases, and offers generic helpers
 * that run RxJava use cases. Most asynchronous operations go through one of the execute helpers:
 * work is subscribed on the io scheduler, callbacks come back on the main thread, and the
 * subscription is added to disposables. Query-style operations block the caller with blockingGet
 * and cast the result. Connection state decides whether some runnables run. Both disposables and
 * the injected fields must be set before any call; logout() clears disposables and hideLoader()
 * clears secondaryDisposables.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors

import de.lorbevik.business.android.aldi_at_ahead.data.entity.AppSession
import de.lorbevik.business.android.aldi_at_ahead.data.entity.HealthResponse
import de.lorbevik.business.android.aldi_at_ahead.data.entity.TargetCarouselTileEntity
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.MBoxContentRequestParameter
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.TilesRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetAppConfigFlagUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetConfigUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetProductsUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.HasSessionUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.IsAuthenticatedUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.IsEnabledUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.IsLoggedInUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.SaveTrackingUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.ScreenContentUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.TileListUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.MergeOfflineToOnlineMyListItemsUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.UpdateMyListCountUseCase
import de.lorbevik.business.android.aldi_at_ahead.utils.ConnectionChecker
import app.usecase.GetDefaultAddressUseCase
import app.usecase3.CompletableUseCase
import app.usecase3.CompletableWithParamUseCase
import app.usecase3.SingleUseCase
import app.usecase3.SingleWithParamUseCase
import app.config2.SendAnalyticsUpdateUseCase
import app.config2.SetFlagUseCase
import app.config2.SetDisplaySearchStoreUseCase
import app.config2.SetSavedUseCase
import app.preferences.ConfigurationSharedPreferencesDataSource
import app.scheduler.SchedulerProvider
import app.tiles.TileViewModel
import view.BaseView
import favourite.store.SubscriptionData
import app.model.AnalyticsUpdateModel
import facebook.UpdateFacebookEventUseCase
import auth.LogoutUseCase
import disposable.DisposableBag
import io.reactivex.CompletableObserver
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * This class hold all the common interactors to be used across the application
 * as an interface.
 */
@Suppress("LongParameterList", "TooManyFunctions")
open class BaseInteractor(
    protected var schedulerProvider: SchedulerProvider
) : BaseView {

    /**
     * Collects every subscription made by the execute helpers, except executeParamWithObserver. It
     * is lateinit, so an instance built with the primary constructor must have it assigned before
     * the first helper call, or Kotlin throws UninitializedPropertyAccessException.
     */
    protected lateinit var disposables: DisposableBag

    /**
     * Optional second bag that only hideLoader() clears; when it is null, hideLoader() does
     * nothing.
     */
    protected var secondaryDisposables: DisposableBag? = null

    @JvmOverloads
    constructor(
        schedulerProvider: SchedulerProvider,
        disposables: DisposableBag,
        secondaryDisposables: DisposableBag? = null
    ) : this(schedulerProvider) {
        // The primary constructor has already stored schedulerProvider, so only the two bags are
        // new state here.
        this.schedulerProvider = schedulerProvider
        this.disposables = disposables
        this.secondaryDisposables = secondaryDisposables
    }

    @Inject
    open lateinit var connectionChecker: ConnectionChecker

    @Inject
    open lateinit var verifyAuthentication: IsAuthenticatedUseCase

    /**
     * Blocked on by isBasketLoading().
     */
    @Inject
    open lateinit var getLocalHybrisHealthyUseCase: IsLoggedInUseCase

    /**
     * Its result is cast to SubscriptionData by getToken().
     */
    @Inject
    open lateinit var loadUserData: GetDefaultAddressUseCase

    @Inject
    open lateinit var mergeOfflineToOnlineMyListItemsUseCase: MergeOfflineToOnlineMyListItemsUseCase

    /**
     * Blocked on by isEnabled().
     */
    @Inject
    open lateinit var getMassiveApiCallStatusUseCase: IsEnabledUseCase

    /**
     * Blocked on by isGuest().
     */
    @Inject
    open lateinit var getOfflineSyncNeededStatusUseCase: HasSessionUseCase

    @Inject
    open lateinit var updateMyListCountUseCase: UpdateMyListCountUseCase

    /**
     * Used synchronously by fetchDetails(), not through a helper.
     */
    @Inject
    open lateinit var transformMBoxContentUseCase: ScreenContentUseCase

    @Inject
    open lateinit var transformCarouselContentUseCase: TileListUseCase

    @Inject
    open lateinit var getMBoxTargetConfiguration: GetProductsUseCase

    @Inject
    open lateinit var trackTargetWishListUseCase: SaveTrackingUseCase

    @Inject
    open lateinit var updateAnalyticsTracker: SendAnalyticsUpdateUseCase

    @Inject
    lateinit var setDisplaySearchStoreUseCase: SetDisplaySearchStoreUseCase

    @Inject
    lateinit var setSavedUseCase: SetSavedUseCase

    @Inject
    lateinit var setFlagUseCase: SetFlagUseCase

    @Inject
    lateinit var configurationSharedPreferencesDataSource: ConfigurationSharedPreferencesDataSource

    @Inject
    lateinit var updateFacebookEventUseCase: UpdateFacebookEventUseCase

    /**
     * Run asynchronously by checkHybrisHealthy().
     */
    @Inject
    open lateinit var getHybrisHealthyCheckUseCase: GetConfigUseCase

    /**
     * Blocked on by isLoggedIn().
     */
    @Inject
    open lateinit var getMultiLanguageEnabledUseCase: GetAppConfigFlagUseCase

    @Inject
    open lateinit var logout: LogoutUseCase

    override fun hideLoader() {
        // Clears only secondaryDisposables; subscriptions in disposables keep running.
        secondaryDisposables?.clear()
    }

    override fun fetchPage(page: Int, onSuccess: Action, onError: Consumer<Throwable>) {
        // If page were null, the helper would skip the call and neither callback would fire; an
        // Int argument here is never null.
        executeParamCompletable(updateMyListCountUseCase, page, onSuccess, onError)
    }

    override fun runWithRetry(onSuccess: Action, onError: Consumer<Throwable>, doFinally: Action) {
        // doFinally runs after onSuccess or onError, and also when the subscription is disposed,
        // for example through logout().
        executeCompletableFinally(logout, onSuccess, onError, doFinally)
    }

    override fun checkSession(consumer: Consumer<Boolean>) {
        // Emits only changes in connectivity, at most once per 3 s window. sample passes the
        // latest value seen in each window, and distinctUntilChanged then drops repeats. For
        // example, true, false, true inside one window yields only true, and if the last value
        // delivered was also true, nothing reaches the consumer. Errors are logged with Timber and
        // end the stream.
        disposables.add(
            connectionChecker.observeConnection()
                .sample(3000L, TimeUnit.MILLISECONDS)
                .subscribeOn(schedulerProvider.io())
                .distinctUntilChanged()
                .observeOn(schedulerProvider.mainThread())
                .subscribe(consumer, { t: Throwable -> Timber.e(t) })
        )
    }

    /**
     * Blocks the calling thread until the use case emits. blockingGet rethrows a use-case error,
     * and the cast throws ClassCastException if the value is not a TileViewModel.
     */
    override fun fetchDetails(mBoxContentRequestParameter: MBoxContentRequestParameter): TileViewModel =
        transformMBoxContentUseCase.executeWith(mBoxContentRequestParameter).blockingGet() as TileViewModel

    override fun loadData(
        targetCarouselTileEntity: TargetCarouselTileEntity,
        onSuccess: Consumer<TileViewModel>,
        onError: Consumer<Throwable>
    ) = executeParamSingle(
        transformCarouselContentUseCase,
        targetCarouselTileEntity,
        onSuccess,
        onError
    )

    override fun setSelection(productIds: List<String>) {
        // Calls the use case directly, with no scheduler switch and nothing added to disposables.
        trackTargetWishListUseCase.executeWith(productIds)
    }

    override fun submitRequest(adobeTargetRequestParameter: TilesRequest) {
        // Calls the use case directly, with no scheduler switch and nothing added to disposables.
        getMBoxTargetConfiguration.executeWith(adobeTargetRequestParameter)
    }

    /**
     * Runs the action at once on the calling thread; no thread switch happens.
     */
    override fun runOnUi(action: Runnable) = action.run()

    /**
     * The use case takes no parameter, so the call cannot be skipped the way the param-based
     * helpers skip a null param.
     */
    override fun refreshPage(onSuccess: Action, onError: Consumer<Throwable>) =
        executeCompletable(mergeOfflineToOnlineMyListItemsUseCase, onSuccess, onError)

    override fun fetchData(trackable: Boolean, onSuccess: Action, onError: Consumer<Throwable>) {
        // Schedules the analytics update asynchronously; onSuccess and onError arrive later on the
        // main thread.
        executeParamCompletable(
            updateAnalyticsTracker,
            AnalyticsUpdateModel(trackable),
            onSuccess,
            onError
        )
        // Runs right after scheduling, so AppSession reflects the new value before the update
        // above has completed or failed.
        AppSession.getInstance().setTrackingEnabled(trackable)
    }

    override fun showDialog(acceptOffline: Boolean, action: Runnable) {
        // The action is skipped only when offline use is not accepted and there is no connection.
        // For example, (false, offline) returns, while (true, offline) and (false, online) both
        // run the action.
        if (acceptOffline.not() && !connectionChecker.isConnected()) {
            return
        }
        action.run()
    }

    override fun showConfirm(action: Runnable, offlineAction: Runnable) {
        // Exactly one of the two runnables runs, chosen by connectivity at the moment of the call.
        if (connectionChecker.isConnected()) {
            action.run()
        } else {
            offlineAction.run()
        }
    }

    /**
     * open so subclasses can replace the health check; the response arrives through onSuccess on
     * the main thread.
     */
    open fun checkHybrisHealthy(onSuccess: Consumer<HealthResponse>, onError: Consumer<Throwable>) =
        executeSingle(getHybrisHealthyCheckUseCase, onSuccess, onError)

    /**
     * Blocks for the default-address result and returns its houseNumber, or an empty string when
     * that is null.
     */
    override fun getToken() =
        (loadUserData.execute().blockingGet() as SubscriptionData).houseNumber.orEmpty()

    override fun isConnected() = connectionChecker.isConnected()

    /**
     * Each of these Boolean queries blocks on its use case and casts the result; an emitted value
     * that is not a Boolean throws ClassCastException.
     */
    override fun isLoggedIn() = getMultiLanguageEnabledUseCase.execute().blockingGet() as Boolean

    override fun isGuest() = getOfflineSyncNeededStatusUseCase.execute().blockingGet() as Boolean

    override fun logout() {
        // Cancels every subscription made through the execute helpers. Pending callbacks are then
        // not delivered, but doFinally actions fire on disposal.
        disposables.clear()
    }

    override fun isEnabled() = getMassiveApiCallStatusUseCase.execute().blockingGet() as Boolean

    override fun isReady() = verifyAuthentication.execute().blockingGet() as Boolean

    open fun isBasketLoading() = getLocalHybrisHealthyUseCase.execute().blockingGet() as Boolean

    /**
     * Rx Java execute utility method for individual [Nullable] input [Param]
     */
    open fun <P : Any?> executeParamCompletable(
        useCase: CompletableWithParamUseCase<P>,
        param: P?,
        onComplete: Action,
        onError: Consumer<in Throwable>
    ) {
        // A null param subscribes nothing, and neither callback is ever invoked. The same rule
        // holds in every param-based helper below.
        param?.let {
            disposables.add(
                useCase.executeWith(it)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.mainThread())
                    .subscribe(onComplete, onError)
            )
        }
    }

    /**
     * Rx Java execute utility method for individual [Nullable] input [Param]
     */
    open fun <P : Any?> executeParamCompletableFinally(
        useCase: CompletableWithParamUseCase<P>,
        param: P?,
        onComplete: Action,
        onError: Consumer<in Throwable>,
        doFinally: Action
    ) {
        param?.let {
            // doFinally sits after observeOn, so for normal completion or error it runs on the
            // main thread after onComplete or onError.
            disposables.add(
                useCase.executeWith(it)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.mainThread())
                    .doFinally(doFinally)
                    .subscribe(onComplete, onError)
            )
        }
    }

    /**
     * Rx Java execute utility method for individual [Null] input [Param]
     */
    open fun executeCompletable(
        useCase: CompletableUseCase,
        onComplete: Action,
        onError: Consumer<in Throwable>
    ) {
        disposables.add(
            useCase.execute()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe(onComplete, onError)
        )
    }

    /**
     * Rx Java execute utility method for individual [Null] input [Param]
     */
    open fun executeCompletableFinally(
        useCase: CompletableUseCase,
        onComplete: Action,
        onError: Consumer<in Throwable>,
        doFinally: Action
    ) {
        disposables.add(
            useCase.execute()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .doFinally(doFinally)
                .subscribe(onComplete, onError)
        )
    }

    /**
     * Rx Java execute utility method for individual [Null] input [Param]
     */
    open fun <R : Any?> executeSingle(
        useCase: SingleUseCase<R>,
        onSuccess: Consumer<in R>,
        onError: Consumer<in Throwable>
    ) {
        // Errors from the use case reach onError rather than being thrown to the caller.
        disposables.add(
            useCase.execute()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe(onSuccess, onError)
        )
    }

    /**
     * Rx Java execute utility method for individual [Nullable] input & output [R] & [Params]
     * of mapped
     */
    open fun <R : Any?, M : Any?> executeSingleMapped(
        useCase: SingleUseCase<R>,
        onSuccess: Consumer<in M>,
        onError: Consumer<in Throwable>,
        mapper: Function<in R, out M>
    ) {
        // map sits after observeOn, so mapper runs on the main thread; an exception thrown by
        // mapper is delivered to onError.
        disposables.add(
            useCase.execute()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .map(mapper)
                .subscribe(onSuccess, onError)
        )
    }

    /**
     * Rx Java execute utility method for individual [Nullable] input & output [R] & [Params]
     * of mapped
     */
    open fun <R : Any?, M : Any?> executeSingleMappedFinally(
        useCase: SingleUseCase<R>,
        onSuccess: Consumer<in M>,
        onError: Consumer<in Throwable>,
        mapper: Function<in R, out M>,
        doFinally: Action
    ) {
        // doFinally follows map, so it also runs when mapper throws and onError is called.
        disposables.add(
            useCase.execute()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .map(mapper)
                .doFinally(doFinally)
                .subscribe(onSuccess, onError)
        )
    }

    /**
     * Rx Java execute utility method for individual [Nullable] input & output [R] & [Params]
     */
    open fun <P : Any?, R : Any?> executeParamSingle(
        useCase: SingleWithParamUseCase<P, R>,
        param: P?,
        onSuccess: Consumer<in R>,
        onError: Consumer<in Throwable>
    ) {
        param?.let {
            disposables.add(
                useCase.executeWith(it)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.mainThread())
                    .subscribe(onSuccess, onError)
            )
        }
    }

    /**
     * Rx Java execute utility method for individual [Nullable] input & output [R] & [Params]
     */
    open fun <P : Any?, R : Any?> executeParamSingleFinally(
        useCase: SingleWithParamUseCase<P, R>,
        param: P?,
        onSuccess: Consumer<in R>,
        onError: Consumer<in Throwable>,
        doFinally: Action
    ) {
        param?.let {
            disposables.add(
                useCase.executeWith(it)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.mainThread())
                    .doFinally(doFinally)
                    .subscribe(onSuccess, onError)
            )
        }
    }

    /**
     * Rx Java execute utility method for individual [Nullable] input & output [R] & [Params]
     * of mapped
     */
    open fun <P : Any?, R : Any?, M : Any?> executeParamSingleMapped(
        useCase: SingleWithParamUseCase<P, R>,
        param: P?,
        onSuccess: Consumer<in M>,
        onError: Consumer<in Throwable>,
        mapper: Function<in R, out M>
    ) {
        param?.let {
            disposables.add(
                useCase.executeWith(it)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.mainThread())
                    .map(mapper)
                    .subscribe(onSuccess, onError)
            )
        }
    }

    /**
     * Rx Java execute utility method for individual [Nullable] input & output [R] & [Params]
     * of mapped
     */
    open fun <P : Any?, R : Any?, M : Any?> executeParamSingleMappedFinally(
        useCase: SingleWithParamUseCase<P, R>,
        param: P?,
        onSuccess: Consumer<in M>,
        onError: Consumer<in Throwable>,
        mapper: Function<in R, out M>,
        doFinally: Action
    ) {
        param?.let {
            // Unlike executeSingleMappedFinally, doFinally is placed before map here. mapper still
            // runs on the main thread, and its exceptions still reach onError.
            disposables.add(
                useCase.executeWith(it)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.mainThread())
                    .doFinally(doFinally)
                    .map(mapper)
                    .subscribe(onSuccess, onError)
            )
        }
    }

    /**
     * Subscribes the given [observer] to the use case result for a non-null [param];
     * the subscription is not added to [disposables].
     */
    open fun <P : Any?> executeParamWithObserver(
        useCase: CompletableWithParamUseCase<P>,
        param: P?,
        observer: CompletableObserver
    ) {
        // With a null param, the observer receives no onSubscribe and no terminal event. Otherwise
        // the observer alone controls disposal, and logout() does not cancel it.
        param?.let {
            useCase.executeWith(it)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe(observer)
        }
    }

    companion object
}
