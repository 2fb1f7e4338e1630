/*
 * Loads the details for a store id and marks the result as favourite when its storeId matches the
 * one stored in the account settings.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import app.repository.StoreLocator
import app.usecase3.SingleWithParamUseCase
import io.reactivex.Single
import javax.inject.Inject
import repository.AccountRepository
import store.StoreModel

class StoreDetailsUseCase @Inject constructor(
    private val storesRepository: StoreLocator,
    private val favouriteStoreRepository: AccountRepository,
) : SingleWithParamUseCase<String, StoreModel> {
    /**
     * The account settings are fetched with blockingGet when executeWith is called, so the calling
     * thread waits for them and the favourite id is fixed before the details Single is subscribed.
     */
    override fun executeWith(storeId: String): Single<StoreModel> =
        favouriteStoreRepository.getAccountSettings().blockingGet()
            .let { favouriteStore ->
                storesRepository
                    .getStoreDetails(storeId)
                    .map { storeModel ->
                        storeModel.apply {
                            // apply sets the flag on the emitted model in place; any store whose
                            // id differs from the saved one gets false.
                            isFavourite = favouriteStore.storeId == storeModel.storeId
                        }
                    }
            }
}
