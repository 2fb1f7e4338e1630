/*
 * Builds the guest user's list items from offline entries and, as a side effect, stores a limit in
 * the repository. The entries come from MyListFreeTextUseCase, and a failure there becomes an
 * empty list. Each entry is mapped in order by OfflineListItemMapper. The limit is set once, after
 * the mapped list is ready.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import android.annotation.SuppressLint
import com.annimon.stream.Stream
import io.reactivex.Observable
import io.reactivex.Single
import wishlist.mapping.OfflineListItemMapper
import mylist.HeaderItemModel
import model.WishListEntryOfflineModel
import repository.WishlistRepository
import app.usecase3.SingleWithParamUseCase
import javax.inject.Inject

class GuestMyListSyncUseCase @Inject constructor(
    private val repository: WishlistRepository,
    private val myListGuestDataMapper: OfflineListItemMapper,
    private val getGuestMyListOfflineUseCase: MyListFreeTextUseCase
) : SingleWithParamUseCase<Boolean, List<HeaderItemModel>> {

    /**
     * An empty source still succeeds and sets the limit to 0. Example: three mapped items with one
     * selected give a limit of 2. Errors thrown by the mapper are not caught, so they fail the
     * Single and skip setLimit.
     */
    @SuppressLint("CheckResult")
    override fun executeWith(config: Boolean): Single<List<HeaderItemModel>> = getGuestMyListOfflineUseCase.executeWith(config)
        .onErrorReturnItem(emptyList())
        .flatMap { offlineModelList: List<WishListEntryOfflineModel> ->
            Observable
                .just(offlineModelList)
                .flatMapIterable<WishListEntryOfflineModel> { offlineModel -> offlineModel }
                .map { myListItemOffLineModel: WishListEntryOfflineModel -> myListGuestDataMapper.map(myListItemOffLineModel) }
                .toList()
        }
        .doOnSuccess { myListItemModels: List<HeaderItemModel> ->
            // The limit is the number of items not ticked off, as for a signed-in user's list
            repository.setLimit(Stream.of(myListItemModels)
                .filterNot { myListItemModel -> myListItemModel.selected }
                .toList().size)
        }
}
