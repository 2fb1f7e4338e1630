/*
 * Computes paging state for the my-list page by zipping the configuration stream with the current
 * item count. The new offset is the given offset plus that count, and loading more stays enabled
 * while the sum does not exceed totalCount.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import app.usecase3.SingleWithParamUseCase
import io.reactivex.Single
import javax.inject.Inject
import wishlist.FavouriteResult

class MyListPageUseCase @Inject constructor(
    private val retrieveGuestWishlistConfiguration: GetUserConfigStreamUseCase,
    private val observeMyListItemCounter: GetMyListItemCountUseCase
) : SingleWithParamUseCase<Int, FavouriteResult> {

    fun observeMyListPage(offset: Int): Single<FavouriteResult> {
        val myListConfiguration = retrieveGuestWishlistConfiguration
            .execute()
        // The count is read once when observeMyListPage is called and wrapped in Single.just.
        val totalMyListItems = Single.just(observeMyListItemCounter.getCount())

        // Example: offset 20, count 10 and totalCount 30 give offset 30 with load-more true; with
        // totalCount 25 load-more is false.
        return Single.zip(
            myListConfiguration,
            totalMyListItems,
            { configurationModel, wishlistTotalItems ->
                val isLoadMoreEnabled =
                    (offset.plus(wishlistTotalItems)) <= configurationModel.totalCount
                FavouriteResult(
                    offset.plus(wishlistTotalItems),
                    configurationModel.totalCount,
                    isLoadMoreEnabled
                )
            })
    }

    override fun executeWith(p: Int): Single<FavouriteResult> = observeMyListPage(p)
}
