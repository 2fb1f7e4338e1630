/*
 * Sends a wishlist update, choosing a path by connectivity. Offline, only the first item of the
 * request is forwarded, as a MyListItemRequest, to the offline items use case. Online with an
 * empty local wishlist, the offline-to-online merge runs first, and the update is submitted
 * whether or not that merge succeeds. submitWishListRequest splits the items into a product group
 * and a free-text group, taking ids and names from the PRODUCT wishlist and the cache, then calls
 * updateItems. isOnline is queried separately at each branch, so a connectivity change between
 * checks can change the path taken.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.FreeTextWishListItem
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.ProductWishListItem
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.WishListGroup
import de.lorbevik.business.android.aldi_at_ahead.utils.ConnectionChecker
import entity.WishlistEntity
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import model.ListUpdateRequest
import model.MyListItemRequest
import repository.WishlistRepository
import app.usecase3.CompletableWithParamUseCase

class UpdateMyListUseCase @Inject constructor(private val repository: WishlistRepository,
                                              private val updateMyListLoginOfflineDataUseCase: MyListItemsUseCase,
                                              private val myListOfflineSyncUpUseCase: MergeOfflineToOnlineMyListItemsUseCase,
                                              private val connectionChecker: ConnectionChecker) : CompletableWithParamUseCase<ListUpdateRequest> {

    override fun executeWith(updateMyListRequestModel: ListUpdateRequest): Completable {
        // Offline with at least one item, only the first item is sent, with quantity fixed to 1;
        // further items are not forwarded.
        if (!connectionChecker.isOnline()) {
            val email = updateMyListRequestModel.myListViewModels
            if (email.isNotEmpty()) {
                val e = updateMyListRequestModel.myListViewModels[0]
                val updateItemRequest = MyListItemRequest(
                        e.contentType,
                        e.code,
                        e.freeTextValue,
                        updateMyListRequestModel.storeId,
                        e,
                        e.product,
                        e.id,
                        1,
                        e.position
                )
                return updateMyListLoginOfflineDataUseCase.executeWith(updateItemRequest)
            }
        }

        return if (connectionChecker.isOnline() && repository.isWishlistEmpty()) {
            myListOfflineSyncUpUseCase.execute()
                    .toSingleDefault("").onErrorReturn { throwable ->
                        throwable.message ?: ""
                    }.flatMapCompletable {
                        submitWishListRequest(updateMyListRequestModel)
                    }
        } else if (connectionChecker.isOnline()) {
            submitWishListRequest(updateMyListRequestModel)
        } else {
            // Reached when offline with an empty item list, failing with a Throwable that has no
            // message.
            Completable.error(Throwable())
        }
    }

    private fun submitWishListRequest(requestModel: ListUpdateRequest): Completable {
        val items = requestModel.myListViewModels
        // A failed PRODUCT wishlist read falls back to an empty WishlistEntity; a missing id or
        // name becomes an empty string.
        val store = repository.getWishlistByStore("PRODUCT").onErrorResumeNext {
            Single.just(WishlistEntity())
        }.blockingGet()
        val groupId = store?.id ?: ""
        val groupName = store?.name ?: ""

        val freeTextCache = repository.getCache()
        val freeTextGroupId = freeTextCache.id ?: ""
        val freeTextGroupName = freeTextCache.name ?: ""

        val wishListProductList = mutableListOf<ProductWishListItem>()
        val wishListFreeTextList = mutableListOf<FreeTextWishListItem>()
        val groupList = mutableListOf<WishListGroup>()
        items.forEach { n ->
            if (n.contentType.equals("PRODUCT", true)) {
                // For product items, updateQuantity is called with the quantity of every stored
                // entry whose code (item model code, else entry code) matches ignoring case; if
                // several match, the last call wins.
                Stream.of(store?.entries ?: emptyList()).forEach { f ->
                    if ((f.itemModel?.code ?: f.code).equals(n.code, true)) {
                        n.updateQuantity(f.quantity)
                    }
                }

                val wishListProduct = ProductWishListItem(n.id.toString(), n.position.toString(), n.code, n.quantity.toString(), n.isTickedOff)
                wishListProductList.add(wishListProduct)
            } else if (n.contentType.equals("FREETEXT", true)) {
                val wishListFreeText = FreeTextWishListItem(n.id.toString(), n.position.toString(), n.freeTextValue, n.quantity.toString(), n.isTickedOff)
                wishListFreeTextList.add(wishListFreeText)
            }
        }

        // Groups are added only when non-empty, so the list holds zero, one or two groups, with
        // the product group first.
        if (wishListProductList.isNotEmpty()) {
            groupList.add(WishListGroup(groupId, groupName, wishListProductList))
        }
        if (wishListFreeTextList.isNotEmpty()) {
            groupList.add(WishListGroup(freeTextGroupId, freeTextGroupName, wishListFreeTextList))
        }
        // Both group ids are passed even when their group was not added.
        return repository.updateItems(groupList, freeTextGroupId, groupId)
    }
}
