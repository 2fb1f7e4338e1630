/*
 * Fetches the stock list of stores for a parameter and marks the store matching the account's
 * saved store as favourite. The list is flattened into an Observable, each store is flagged in
 * doOnNext, and the stores are collected back into a list.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import app.repository.StoreLocator
import app.usecase3.SingleWithParamUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.RetrieveStockCheckStoreListParameter
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import repository.AccountRepository
import store.StoreModel

class GetFavouriteStoresUseCase
@Inject constructor(
    private val storesRepository: StoreLocator,
    private val favouriteStoreRepository: AccountRepository
) : SingleWithParamUseCase<RetrieveStockCheckStoreListParameter, List<StoreModel>> {

    override fun executeWith(parameter: RetrieveStockCheckStoreListParameter): Single<List<StoreModel>> {
        // Blocks when executeWith is called, before the store request is subscribed, so an error
        // here is thrown rather than emitted.
        val favouriteStore = favouriteStoreRepository.accountSettings.blockingGet()

        return storesRepository.getStoreStockList(parameter).flatMapObservable { source ->
            Observable.fromIterable(source)
        }.doOnNext { storeModel ->
            storeModel.isFavourite = favouriteStore.storeId == storeModel.storeId
        }.toList()
    }
}
