/*
 * Gives a screen that shows the cart and a personal list one place to start each of its data loads
 * and observations, and routes each one to its own injected use case. One-shot loads go through
 * the inherited execute* helpers. Each helper receives a use case, an optional parameter and the
 * success and error callbacks, and the mapped helpers also take a transformation that is applied
 * before onSuccess. Item-count and refresh streams are subscribed on the io scheduler and
 * delivered on the main thread. Each subscription is kept in a disposable bag, so it lasts while
 * that bag is not cleared. Configuration items are cut to at most MAX_VIEW_MODELS before the
 * caller's transformation sees them.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.refresh.RefreshResult
import disposable.DisposableBag
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import kotlin.math.min
import configuration.CartItem
import request.ConfigRequest
import mylist.HeaderItemModel

class MyListCartInteractor @javax.inject.Inject constructor(schedulerProvider: app.scheduler.SchedulerProvider,
    disposables: DisposableBag,
    nonStoppableDisposables: DisposableBag,
    private val retrieveConfigurationUseCase: de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetAppSettingsUseCase,
    private val observeRefreshEvent: de.lorbevik.business.android.aldi_at_ahead.domain.usecase.refresh.RefreshUseCase,
    private val retrieveUserCart: de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.CartWithFavouritesUseCase,
    private val observeBasketItemCounter: de.lorbevik.business.android.aldi_at_ahead.domain.usecase.CartItemCountUseCase,
    private val errorHandlingUsecase: app.errorhandling.ErrorRequestUseCase,
    private val updateLocalizableConfiguration: app.config2.ClearConfigUseCase,
    private val getCustomStockCheckUseCase: app.usecase.IsCustomStockCheckEnabledUseCase,
    private val updateGuestMyListCountUseCase: de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.GuestMyListSyncUseCase,
    private val observeMyListItemCounter: de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetMyListItemCountUseCase,
    private val getMyListItemsUseCase: de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.MyListLoadUseCase,
    private val retrieveProductSortOptionAppConfig: de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetAppInfoUseCase,
    getHybrisHealthyCheckUseCase: de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetConfigUseCase
) :
    BaseInteractor(schedulerProvider, disposables, nonStoppableDisposables) {

    // The last constructor argument is a plain parameter rather than a property, so it is handed
    // to the inherited property of the same name here.
    init {
        this.getHybrisHealthyCheckUseCase = getHybrisHealthyCheckUseCase
    }

    // Loads the configuration model and hands only its first MAX_VIEW_MODELS items to
    // transformation, whose result goes to onSuccess, while failures go to onError.
    fun <T> fetchConfiguration(
        onSuccess: Consumer<T>,
        onError: Consumer<Throwable>,
        transformation:  Function<List<CartItem>, T>,
    ) {
        executeSingleMapped(retrieveConfigurationUseCase, onSuccess, onError,
            { intentViewModel -> limitViewModels(transformation, intentViewModel) })
    }

    /**
     * Fetches the user's cart.
     *
     * @param onSuccess    when result arrives
     * @param onError      when some error occurs
     * @param transformation the transformation mapping
     */
    fun <T> fetchCartItems(
        firstTime: Boolean, transformation:  Function<cart.CartModel, T>,
        onSuccess: Consumer<T>,
        onError: Consumer<Throwable>,
    ) {
        // firstTime is passed unchanged as the use case parameter, and the CartModel result is
        // mapped by transformation before it reaches onSuccess.
        executeParamSingleMapped(retrieveUserCart, firstTime, onSuccess, onError, transformation)
    }

    fun reportError(errorMessage: String, onSuccess: Action, onError: Consumer<Throwable>) {
        // errorMessage is the use case parameter, and onSuccess is an Action because the
        // completable carries no value.
        executeParamCompletable(errorHandlingUsecase, errorMessage, onSuccess, onError)
    }

    fun updateGuestMyList(onComplete: Action, onError: Consumer<Throwable>) {
        // Runs the injected ClearConfigUseCase completable with no parameter and calls onComplete
        // when it finishes.
        executeCompletable(updateLocalizableConfiguration, onComplete, onError)
    }

    fun isCustomStockCheckEnabled(): Boolean {
        // blockingGet holds the calling thread until the use case emits, and an error from it is
        // thrown here instead of reaching a callback.
        return getCustomStockCheckUseCase.execute().blockingGet()
    }

    fun observeBasketItemCount(onNewValue: Consumer<Int>) {
        // The subscription is added to disposables, so clearing that bag stops further counts, and
        // each value arrives on the main thread.
        disposables.add(observeBasketItemCounter.observeCartItemCount()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe(onNewValue))
    }

    fun observeMyListItemCount(onNewValue: Consumer<Int>) {
        // Same threading and lifetime as observeBasketItemCount, but the count comes from the list
        // counter.
        disposables.add(observeMyListItemCounter.observeCount()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe(onNewValue))
    }

    fun observeRefreshEvents(consumer: Consumer<RefreshResult>) {
        // When secondaryDisposables is null, apply is skipped, nothing subscribes and consumer is
        // never called. Otherwise the subscription lives in that bag rather than in disposables.
        secondaryDisposables?.apply {
            add(observeRefreshEvent.observeRefresh()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe(consumer))
        }
    }

    /**
     * @param onSuccess    when result arrives
     * @param onError      when some error occurs
     * @param transformation the transformation mapping
     */
    fun <T> fetchMyListItems(
        firstTime: Boolean, transformation:  Function<List<HeaderItemModel>, List<T>>,
        onSuccess: Consumer<List<T>>,
        onError: Consumer<Throwable>,
    ) {
        // firstTime goes to the guest list sync use case, and its HeaderItemModel list is mapped
        // by transformation into the list handed to onSuccess.
        this.executeParamSingleMapped(updateGuestMyListCountUseCase, firstTime, onSuccess, onError, transformation)
    }


    private fun <T> limitViewModels(transformation:  Function<List<CartItem>, T>, viewModels: configuration.ConfigurationModel): T {
        // min keeps the end index inside the list: 8 items give subList(0, 5), 3 items give
        // subList(0, 3), and an empty list stays empty.
        return transformation.apply(viewModels.items.subList(0, min(viewModels.items.size, MAX_VIEW_MODELS)))
    }

    /**
     * fetch MyList items offline support
     *
     * @param onSuccess    when result arrives
     * @param onError      when some error occurs
     * @param myListOfflineItemsRequestParameter  parameter to retrieve My list for offline support
     */
    fun  <T> fetchMyListOfflineItems(myListOfflineItemsRequestParameter: ConfigRequest,
                                   transformation: Function<List<HeaderItemModel>, List<T>>,onSuccess: Consumer<List<T>>,
                                   onError: Consumer<Throwable>){
        // The ConfigRequest is passed as is to the list load use case, and results are mapped the
        // same way as in fetchMyListItems.
        executeParamSingleMapped(getMyListItemsUseCase,myListOfflineItemsRequestParameter,onSuccess,onError,transformation)
    }


    companion object {
        /**
         * Upper bound on the number of items passed to fetchConfiguration's transformation.
         */
        private const val MAX_VIEW_MODELS = 5
    }
}
