/*
 * Sends a list update and picks its path from connectivity and request size. Offline with exactly
 * one item, it hands that item to MyListItemsUseCase. Online with an empty wishlist, it first runs
 * MergeOfflineToOnlineMyListItemsUseCase and then sends the update. Online otherwise, it sends the
 * update directly, and every remaining case fails. buildWishlists builds the update by grouping
 * items by content type and passing the groups to WishlistRepository.updateItems.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.WishListGroup
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.WishlistEntry
import de.lorbevik.business.android.aldi_at_ahead.utils.ConnectionChecker
import entity.WishlistEntity
import io.reactivex.Completable
import io.reactivex.Single
import mylist.ItemModel
import model.ListUpdateRequest
import model.MyListItemRequest
import repository.WishlistRepository
import app.usecase3.CompletableWithParamUseCase
import javax.inject.Inject

class UpdateMyListUseCase2 @Inject constructor(
    private val repository: WishlistRepository,
    private val updateMyListLoginOfflineDataUseCase: MyListItemsUseCase,
    private val myListOfflineSyncUpUseCase: MergeOfflineToOnlineMyListItemsUseCase,
    private val connectionChecker: ConnectionChecker
) : CompletableWithParamUseCase<ListUpdateRequest> {

    /**
     * isConnected is called anew in each condition, so each branch sees the state at its own
     * check. Offline with zero items, or with two or more, falls through to the last branch: two
     * items offline give Completable.error.
     */
    override fun executeWith(updateMyListRequestModel: ListUpdateRequest): Completable =
        if (!connectionChecker.isConnected() && updateMyListRequestModel.myListViewModels.size == 1) {
            val item = updateMyListRequestModel.myListViewModels[0]
            // One additional item and the store id (in the original-text slot) are what the
            // offline store receives for this single item.
            updateMyListLoginOfflineDataUseCase.executeWith(
                MyListItemRequest(
                    itemType = item.contentType,
                    productCode = item.code,
                    freeText = item.freeTextValue,
                    originalText = updateMyListRequestModel.storeId,
                    item = item,
                    product = item.product,
                    id = item.id,
                    additionalItems = 1,
                    position = item.position
                )
            )
        } else if (connectionChecker.isConnected() && repository.isWishlistEmpty()) myListOfflineSyncUpUseCase.execute()
                // Sync offline changes first; the update is sent even if the sync fails
                .toSingleDefault("").onErrorReturn { getErrorMessage(it) ?: "" }
                .flatMapCompletable { buildWishlists(updateMyListRequestModel) }!!
        else if (connectionChecker.isConnected()) buildWishlists(updateMyListRequestModel)
        else Completable.error(Throwable())!!


    /**
     * Returns null when the throwable has no message, and the caller turns that into an empty
     * string.
     */
    private fun getErrorMessage(throwable: Throwable) = throwable.message


    /**
     * Runs both repository lookups synchronously when called, so the calling thread blocks. In the
     * merge branch this happens inside flatMapCompletable, after the sync has finished or failed.
     */
    private fun buildWishlists(request: ListUpdateRequest): Completable {
        val list = request.myListViewModels
        // This is the product wishlist's id. If the lookup fails, it becomes an empty string
        // instead of an error.
        val id = repository.getItemStatus("PRODUCT").map(WishlistEntity::id)
            .onErrorResumeNext { _: Throwable -> Single.just("") }
            .blockingGet()
        // This is the free-text wishlist's id, or an empty string when it is null. It serves as
        // the free-text group's name and as the name passed to updateItems.
        val name = repository.getFreeTextWishlist().id ?: ""
        val wishlistGroups: MutableList<WishListGroup> = ArrayList()
        val productItems: MutableList<WishlistEntry> = ArrayList()
        val freetextItemStrings: MutableList<WishlistEntry> = ArrayList()

        // Content types are matched case-insensitively. Items of any other type are dropped; each
        // entry carries the item's id.
        Stream.of(list).forEach { item: ItemModel ->
            if (item.contentType.equals("PRODUCT", ignoreCase = true)) productItems.add(
                WishlistEntry(item.id.toString())
            ) else if (item.contentType.equals(
                    "FREETEXT",
                    ignoreCase = true
                )
            ) freetextItemStrings.add(WishlistEntry(item.id.toString()))
        }

        // A group is added only when it has entries, and the product group always comes before the
        // free-text group. A request with only free-text items therefore sends one group. With no
        // matching items, the group list is empty.
        if (productItems.isNotEmpty()) wishlistGroups.add(WishListGroup(id!!, null,
            productItems
        ))
        if (freetextItemStrings.isNotEmpty()) wishlistGroups.add(WishListGroup(name, null,
            freetextItemStrings
        ))

        return repository.updateItems(wishlistGroups, name, id!!)
    }
}
