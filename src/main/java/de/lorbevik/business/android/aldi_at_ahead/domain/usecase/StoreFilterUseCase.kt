/*
 * Returns stores whose badges contain every requested filter, with each store marked as favourite
 * or not. The "InStock" filter is special: it first narrows the list to stores with sale stock and
 * is then removed from the caller's mutable list.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import app.usecase3.SingleWithParamUseCase
import com.annimon.stream.Stream
import repository.AccountRepository as FavouriteStoreRepository
import io.reactivex.Observable
import io.reactivex.Single
import app.repository.StoreLocator
import app.store2.StoreStockModel.StockLevelStatus
import store.StoreModel
import javax.inject.Inject

class StoreFilterUseCase @Inject constructor(
    private val storesRepository: StoreLocator,
    private val favouriteStoreRepository: FavouriteStoreRepository
) : SingleWithParamUseCase<MutableList<String>, List<StoreModel>> {

    override fun executeWith(filters: MutableList<String>): Single<List<StoreModel>> {
        // Blocks the calling thread until the account settings load, before any store stream is
        // subscribed.
        val favouriteStore = favouriteStoreRepository.accountSettings.blockingGet()
        var storeList = storesRepository.stores
        // For filters ["InStock", "X"], only ON_SALE or LOW_IN_STOCK stores remain. The caller's
        // list is then left as ["X"] for the badge check.
        if (filters.contains("InStock")) {
            storeList = filterClickAndCollect(storeList.blockingGet())
            filters.remove("InStock")
        }
        return storeList
            .flatMapObservable { Observable.fromIterable(it) }
            .filter { store -> store.availableBadgesList.containsAll(filters) }
            .doOnNext { it.isFavourite = it.storeId == favouriteStore.storeId }
            .toList()
    }

    /**
     * Keeps stores whose stock is ON_SALE or LOW_IN_STOCK and wraps them in an already-completed
     * Single.
     */
    private fun filterClickAndCollect(list: List<StoreModel>): Single<List<StoreModel>> {
        return Single.just(
            Stream.of(list)
                .filter { store ->
                    store.stock.stockLevelStatus == StockLevelStatus.ON_SALE
                        || store.stock.stockLevelStatus == StockLevelStatus.LOW_IN_STOCK
                }.toList()
        )
    }
}
