/*
 * Saves a chosen store: its details go to signUp on one repository, and for logged-in users the
 * store id is then also written to the account via updateFavouriteStore, using the userId from the
 * auth model. The steps are chained with andThen, so the account update starts only after the
 * first step completes and is skipped if it fails.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import app.repository.AccountRepository
import app.repository.CartRepository
import app.usecase3.CompletableWithParamUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.UpdateFavouriteStoreParameter
import io.reactivex.Completable
import javax.inject.Inject

class SaveFavouriteStoreUseCase @Inject constructor(
    private val favouriteStoreRepository: repository.AccountRepository,
    private val userRepository: AccountRepository,
    private val authRepository: CartRepository,
) : CompletableWithParamUseCase<UpdateFavouriteStoreParameter> {
    override fun executeWith(store: UpdateFavouriteStoreParameter): Completable {
        var completable = favouriteStoreRepository
            .signUp(
                store.storeId,
                store.storeName,
                store.storeAddress,
                store.getIsoCode(),
                store.getStreetLine(),
                store.getPostalCode(),
                store.getTown(),
            )
        // blockingGet reads the login state when executeWith is called and blocks the calling
        // thread; that state alone decides whether the account update is appended.
        if (authRepository.isLoggedIn().blockingGet()) {
            completable = completable.andThen(
                authRepository
                    .getAuthModel()
                    .flatMapCompletable { authModel ->
                        userRepository
                            .updateFavouriteStore(authModel.userId, store.storeId)
                    },
            )
        }
        // For a user who is not logged in this is only the signUp step.
        return completable
    }
}
