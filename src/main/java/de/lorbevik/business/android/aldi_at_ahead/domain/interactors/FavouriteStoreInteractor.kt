/*
 * Gives screens callback-style access to favourite-store data and the configuration the store
 * screens use. Each public method takes one injected use case and passes it, with any parameter
 * and the caller's Consumer or Action callbacks, to an execute helper inherited from
 * BaseInteractor, so callers never subscribe to the use cases themselves. Setting and clearing the
 * favourite store both go through the same save use case and differ only in the parameter they
 * build. Apart from the injected use cases, no state is kept between calls.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors

import app.scheduler.SchedulerProvider
import app.usecase.GetDeliveryInfoUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.UpdateFavouriteStoreParameter
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetStoreFilterConfigUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.SaveFavouriteStoreUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.StoreDetailsUseCase
import store.StoreModel
import favourite.store.FavouriteStoreModel
import javax.inject.Inject
import configuration.ConfigurationModel
import configuration.StoreFilterConfig
import app.config2.LoadConfigUseCase
import disposable.DisposableBag
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

class FavouriteStoreInteractor @Inject constructor(
    schedulerProvider: SchedulerProvider,
    disposables: DisposableBag,
    getUserFavouriteStore: GetDeliveryInfoUseCase,
    retrieveStoreDetails: StoreDetailsUseCase,
    updateFavouriteStore: SaveFavouriteStoreUseCase,
    remoteConfiguration: GetStoreFilterConfigUseCase,
    retrieveAppConfiguration: LoadConfigUseCase,
) :
    BaseInteractor(schedulerProvider, disposables) {

    companion object {

    }

    private val userFavouriteStoreUseCase = getUserFavouriteStore

    private val retrieveStoreDetails = retrieveStoreDetails
    private val updateFavouriteStore = updateFavouriteStore

    private val remoteConfiguration = remoteConfiguration

    private val retrieveAppConfiguration = retrieveAppConfiguration

    fun getAppConfigurationData(
        data: String,
        onSuccess: Consumer<ConfigurationModel>,
        onError: Consumer<Throwable>,
    ) {
        // The data string is passed through unchanged as the load parameter, where
        // ProductListingInteractor passes a fixed empty string to the same use case type.
        executeParamSingle(retrieveAppConfiguration, data, onSuccess, onError)
    }

    fun clearFavouriteStore(onComplete: Action, onError: Consumer<Throwable>) {
        // Clearing is not a separate operation: it runs the same save use case as
        // updateFavouriteStore, with id, name and address all given as empty strings, and reports
        // through onComplete or onError.
        executeParamCompletable(
            useCase = updateFavouriteStore,
            param = UpdateFavouriteStoreParameter("", "", ""),
            onComplete = onComplete,
            onError = onError
        )
    }

    fun getRemoteConfiguration(
        onSuccess: Consumer<StoreFilterConfig>,
        onError: Consumer<Throwable>,
    ) {
        executeSingle(remoteConfiguration, onSuccess, onError)
    }

    fun getUserFavouriteStore(
        onSuccess: Consumer<FavouriteStoreModel>,
        onError: Consumer<Throwable>,
    ) {
        executeSingle(userFavouriteStoreUseCase, onSuccess, onError)
    }

    fun <T> getStoreDetails(
        storeId: String,
        transformation: Function<StoreModel, T>,
        onSuccess: Consumer<T>,
        onError: Consumer<Throwable>,
    ) {
        // The caller's transformation turns the loaded StoreModel into the type T that the screen
        // needs before onSuccess receives it, so each caller can choose its own result shape from
        // one lookup by storeId.
        executeParamSingleMapped(
            useCase = retrieveStoreDetails,
            param = storeId,
            mapper = transformation,
            onSuccess = onSuccess,
            onError = onError,
        )
    }

    fun updateFavouriteStore(
        storeId: String,
        storeName: String,
        storeAddress: String,
        onComplete: Action,
        onError: Consumer<Throwable>,
    ) {
        // The three values go into UpdateFavouriteStoreParameter in the order id, name, address,
        // so swapping the arguments here would save them under the wrong fields.
        executeParamCompletable(
            useCase = updateFavouriteStore,
            param = UpdateFavouriteStoreParameter(storeId, storeName, storeAddress),
            onComplete = onComplete,
            onError = onError,
        )
    }
}
