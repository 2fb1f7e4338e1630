/*
 * Serves store locator screens by forwarding each request to its own injected use case through the
 * inherited execute* helpers, which send results to onSuccess or onComplete and failures to
 * onError. Search methods build parameter objects from coordinates, product id and radius, use a
 * default radius when the radius is empty, and let the caller's transformation map store models
 * before delivery. Favourite updates either copy a store's details or send all-empty fields. Three
 * timestamp methods call their use cases directly, and two of them block until a value is read.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetStoreStockDetailsUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetFirstLongConfigUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetSecondLongConfigUseCase
import disposable.DisposableBag
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import configuration.ConfigurationModel
import store.StoreModel

class StoreLocatorInteractor @javax.inject.Inject constructor(schedulerProvider: app.scheduler.SchedulerProvider, disposables: DisposableBag, private val retrieveStoreList: de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetStoresUseCase, private val retrieveStoreDetails: de.lorbevik.business.android.aldi_at_ahead.domain.usecase.StoreDetailsUseCase, private val updateFavouriteStore: de.lorbevik.business.android.aldi_at_ahead.domain.usecase.SaveFavouriteStoreUseCase, private val filterStores: de.lorbevik.business.android.aldi_at_ahead.domain.usecase.StoreFilterUseCase, private val remoteConfiguration: de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetStoreFilterConfigUseCase, private val radiusRemoteConfiguration: de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetLocalConfigUseCase, private val retrieveStoreStockList: de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetFavouriteStoresUseCase, private val retrieveStoreStockDetails: GetStoreStockDetailsUseCase, private val retrieveAppConfiguration: app.config2.LoadConfigUseCase, private val getAppUpdateTimeStamp: GetFirstLongConfigUseCase, private val resetRateAppTimestamp: app.config2.SetLastUpdateTimeUseCase, private val getRateAppTimeStamp: GetSecondLongConfigUseCase) : BaseInteractor(schedulerProvider,
    disposables
) {

    fun fetchRemoteConfiguration(onSuccess: Consumer<configuration.StoreFilterConfig>, onError: Consumer<Throwable>) {
        // Takes no parameter, and the StoreFilterConfig goes straight to onSuccess without
        // mapping.
        executeSingle(remoteConfiguration, onSuccess, onError)
    }

    fun fetchRadiusConfiguration(onSuccess: Consumer<app.config.MapConfiguration>, onError: Consumer<Throwable>) {
        // Same shape as fetchRemoteConfiguration, but it yields the map configuration.
        executeSingle(radiusRemoteConfiguration, onSuccess, onError)
    }

    fun fetchAppConfiguration(data: String, onSuccess: Consumer<ConfigurationModel>, onError: Consumer<Throwable>) {
        // data is the only input to the configuration load use case.
        executeParamSingle(retrieveAppConfiguration, data, onSuccess, onError)
    }

    fun <T> fetchStoreList(latitude: Double, longitude: Double, productId: String, radius: String, transformation: Function<List<StoreModel>, T>, onSuccess: Consumer<T>, onError: Consumer<Throwable>) {
        // Only an exactly empty radius is replaced by "10000": "5000" passes through, and so does
        // a blank " ".
        val storeListParameter = de.lorbevik.business.android.aldi_at_ahead.domain.request_object.RetrieveStoreListParameter(latitude, longitude, productId, if (radius == "") "10000" else radius)

        executeParamSingleMapped(retrieveStoreList, storeListParameter, onSuccess, onError, transformation)
    }

    fun <T> fetchStoreStockList(latitude: Double, longitude: Double, productId: String, radius: String, transformation: Function<List<StoreModel>, T>, onSuccess: Consumer<T>, onError: Consumer<Throwable>) {
        // Same radius defaulting as fetchStoreList, but with the parameter type and use case for
        // stock-check store lists.
        val storeStockListParameter = de.lorbevik.business.android.aldi_at_ahead.domain.request_object.RetrieveStockCheckStoreListParameter(latitude, longitude, productId, if (radius == "") "10000" else radius)
        executeParamSingleMapped(retrieveStoreStockList, storeStockListParameter, onSuccess, onError, transformation)
    }

    fun <T> fetchStoreDetails(storeId: String, transformation: Function<StoreModel, T>, onSuccess: Consumer<T>, onError: Consumer<Throwable>) {
        // storeId alone is the parameter, and the single StoreModel is mapped by transformation.
        executeParamSingleMapped(retrieveStoreDetails, storeId, onSuccess, onError, transformation)
    }

    fun <T> fetchStoreStockDetails(retrieveStockCheckStoreDetailsParameter: de.lorbevik.business.android.aldi_at_ahead.domain.request_object.RetrieveStockCheckStoreDetailsParameter, transformation: Function<StoreModel, T>, onSuccess: Consumer<T>, onError: Consumer<Throwable>) {
        // Unlike the list methods, the caller builds the stock-check details parameter itself.
        executeParamSingleMapped(retrieveStoreStockDetails, retrieveStockCheckStoreDetailsParameter, onSuccess, onError, transformation)
    }

    fun updateFavourite(storeDetailsViewModel: storeviewmodel.StoreDetailsViewModel, onComplete: Action, onError: Consumer<Throwable>, isSelected: Boolean) {
        // With isSelected false, every field below is an empty string, so the request carries no
        // store data. With it true, missing address parts still become empty strings: a null
        // address gives street "", postCode "" and city "".
        val storeId = if (isSelected) storeDetailsViewModel.storeId else ""
        val name = if (isSelected) storeDetailsViewModel.name else ""
        val storeAddress = if (isSelected) storeDetailsViewModel.storeAddress else ""
        val isoCode = if (isSelected) storeDetailsViewModel.isoCode else ""
        val street = if (isSelected) storeDetailsViewModel.address?.street.orEmpty() else ""
        val postCode = if (isSelected) storeDetailsViewModel.address?.postalCode.orEmpty() else ""
        val city = if (isSelected) storeDetailsViewModel.address?.city.orEmpty() else ""

        val params = de.lorbevik.business.android.aldi_at_ahead.domain.request_object.UpdateFavouriteStoreParameter(storeId, name, storeAddress, isoCode, street, postCode, city)

        executeParamCompletable(updateFavouriteStore, params, onComplete, onError)
    }

    fun <T> filterStores(filters: List<String>, transformation: Function<List<StoreModel>, T>, onSuccess: Consumer<T>, onError: Consumer<Throwable>) {
        // toMutableList gives the use case a new mutable list, so the caller's list is not the one
        // passed on.
        executeParamSingleMapped(filterStores, filters.toMutableList(), onSuccess, onError, transformation)
    }

    fun resetRateAppTimestamp() {
        // Called directly rather than through an execute helper, so no callback reports its
        // outcome.
        resetRateAppTimestamp.execute()
    }

    fun getRateAppTimeStamp(): Long {
        // blockingGet holds the calling thread until the timestamp is read and throws if the use
        // case fails.
        return getRateAppTimeStamp.execute().blockingGet()
    }

    fun getAppUpdateTimeStamp(): Long {
        // Reads the other long config value in the same blocking way as getRateAppTimeStamp.
        return getAppUpdateTimeStamp.execute().blockingGet()
    }

    companion object

}
