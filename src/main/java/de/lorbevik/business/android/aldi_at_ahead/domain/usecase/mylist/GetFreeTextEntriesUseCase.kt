/*
 * Returns a mutable copy of the wishlist summary's free-text entries. The summary is read with
 * blockingGet as soon as executeWith is called, not on subscription, and the Boolean parameter is
 * unused.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import io.reactivex.Single
import model.FreeTextEntryModel
import repository.WishlistRepository
import app.usecase3.SingleWithParamUseCase
import javax.inject.Inject

class GetFreeTextEntriesUseCase @Inject constructor(private val repository: WishlistRepository) :
    SingleWithParamUseCase<Boolean, List<FreeTextEntryModel>> {
    override fun executeWith(config: Boolean): Single<List<FreeTextEntryModel>> =
        Single.just(repository.wishlistSummary.blockingGet().freeTextEntryModelList.toMutableList())
}
