package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import app.usecase3.SingleWithParamUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.RetrieveStoreListParameter
import repository.AccountRepository as FavouriteStoreRepository
import favourite.store.FavouriteStoreModel
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import app.repository.StoreLocator
import store.StoreModel

/**
 * This use case is used to retrieve a list of stores. It makes a request via the
 * [StoreLocator] if successful it checks whether or not the favourite store
 * matches any of the items that were retrieved and then marks it as favourite.
 * @property storesRepository [StoreLocator]
 * @property favouriteStoreRepository [FavouriteStoreRepository]
 */
class GetStoresUseCase @Inject constructor(
        private val storesRepository: StoreLocator,
        private val favouriteStoreRepository: FavouriteStoreRepository
) : SingleWithParamUseCase<RetrieveStoreListParameter, List<StoreModel>> {

    /**
     * This use case will make a request and retrieve a list of stores. The retrieved
     * list will then be marked with the favourite store based on whether or not the store ids match.
     *
     * @param parameter [RetrieveStoreListParameter] parameters needed for retrieving the store list.
     * @return [Single]<[List]>
     */
    override fun executeWith(parameter: RetrieveStoreListParameter): Single<List<StoreModel>> {
        // The favourite store is read once, when executeWith is called and before the store
        // request is made, so every store in the result is compared against that one value.
        val favouriteStoreModel = favouriteStoreRepository.getFavouriteStore().blockingGet() as FavouriteStoreModel

        return storesRepository
                .getStores(parameter)
                .flatMapObservable { Observable.fromIterable(it) }
                .doOnNext {
                    // setFavourite is called on every store: true on an id match, false otherwise,
                    // so an earlier flag is overwritten. toList keeps the original order.
                    it.isFavourite = favouriteStoreModel.storeId == it.storeId
                }
                .toList()
    }
}
