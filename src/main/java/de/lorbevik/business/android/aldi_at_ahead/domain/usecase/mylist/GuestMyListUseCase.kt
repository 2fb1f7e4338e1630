/*
 * Turns the offline entries from MyListFreeTextUseCase into list items with OfflineListItemMapper,
 * without writing anything to the repository.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import io.reactivex.Observable
import io.reactivex.Single
import wishlist.mapping.OfflineListItemMapper
import mylist.HeaderItemModel
import model.WishListEntryOfflineModel
import app.usecase3.SingleWithParamUseCase
import javax.inject.Inject

class GuestMyListUseCase @Inject constructor(
    private val getGuestMyListOfflineUseCase: MyListFreeTextUseCase,
    private val myListGuestDataMapper: OfflineListItemMapper
) : SingleWithParamUseCase<Boolean, List<HeaderItemModel>> {
    /**
     * An error from the source becomes an empty list, so a failed lookup emits an empty result
     * instead of failing. Mapper errors are not caught and still fail the Single. flatMapIterable
     * emits the entries one by one, so output order matches input order.
     */
    override fun executeWith(config: Boolean): Single<List<HeaderItemModel>> =
        getGuestMyListOfflineUseCase.executeWith(config)
            .onErrorReturnItem(emptyList())
            .flatMap { wishListEntryOffLineModels: List<WishListEntryOfflineModel> ->
                Observable
                    .just(wishListEntryOffLineModels)
                    .flatMapIterable<WishListEntryOfflineModel> { entryOffLineModels -> entryOffLineModels }
                    .map { myListItemOffLineModel: WishListEntryOfflineModel -> myListGuestDataMapper.map(myListItemOffLineModel) }
                    .toList()
            }
}
