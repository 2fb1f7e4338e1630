/*
 * Loads stock details for one store and product, and flags the store as favourite when its id
 * matches the store saved in account settings. Account settings are fetched synchronously first,
 * and the flag is then set inside map on the emitted model.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import app.repository.StoreLocator
import app.usecase3.SingleWithParamUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.RetrieveStockCheckStoreDetailsParameter
import favourite.store.FavouriteStoreModel
import io.reactivex.Single
import javax.inject.Inject
import repository.AccountRepository
import store.StoreModel

class GetStoreStockDetailsUseCase
@Inject constructor(
    private val storesRepository: StoreLocator,
    private val favouriteStoreRepository: AccountRepository
) : SingleWithParamUseCase<RetrieveStockCheckStoreDetailsParameter, StoreModel> {

    override fun executeWith(parameter: RetrieveStockCheckStoreDetailsParameter): Single<StoreModel> {
        val favouriteStore: FavouriteStoreModel = favouriteStoreRepository.accountSettings.blockingGet()

        return storesRepository.getStoreStockDetails(parameter.storeId, parameter.productId)
            .map {
                // Sets isFavourite to true or false on the same object, which map passes on
                // unchanged.
                it.isFavourite = favouriteStore.storeId == it.storeId
                return@map it
            }
    }
}
