/*
 * Builds a delete request for the online list and hands it to the wishlist repository. After the
 * online check it reads the ids and names of the product group and the free-text group, sorts the
 * request's entries into these two groups by content type, and passes only the non-empty groups,
 * with both group ids, to deleteItems. The product group is read with a blocking call, so
 * executeWith waits for it on the calling thread.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import app.usecase3.CompletableWithParamUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.FreeTextWishListItem
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.ProductWishListItem
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.WishListGroup
import de.lorbevik.business.android.aldi_at_ahead.utils.ConnectionChecker
import entity.WishlistEntity
import io.reactivex.Completable
import io.reactivex.Single
import model.ListUpdateRequest
import repository.WishlistRepository
import javax.inject.Inject

/**
 * Removes the entries of the request from the online list: products from the product group,
 * free texts from the free-text group. Needs a connection; offline it fails.
 */
class DeleteMyListEntriesUseCase @Inject constructor(
    private val repository: WishlistRepository,
    private val connectionChecker: ConnectionChecker
) : CompletableWithParamUseCase<ListUpdateRequest> {

    override fun executeWith(parameter: ListUpdateRequest): Completable {
        // Offline, the returned Completable fails at once and nothing is read or deleted.
        if (!connectionChecker.isOnline()) {
            return Completable.error(Throwable())
        }
        // A failed read is replaced by an empty entity, so the deletion still goes ahead with an
        // empty id and name for the product group.
        val store = repository.getWishlistByStore("PRODUCT")
            .onErrorResumeNext { Single.just(WishlistEntity()) }
            .blockingGet()
        val groupId = store?.id ?: ""
        val groupName = store?.name ?: ""
        val freeTextCache = repository.getCache()
        val freeTextGroupId = freeTextCache.id ?: ""
        val freeTextGroupName = freeTextCache.name ?: ""

        val products = mutableListOf<ProductWishListItem>()
        val freeTexts = mutableListOf<FreeTextWishListItem>()
        // Content types match regardless of case, e.g. "Product" counts as a product; entries of
        // any other type are dropped. Ids, positions and quantities are sent as strings.
        parameter.myListViewModels.forEach { n ->
            if (n.contentType.equals("PRODUCT", true)) {
                products.add(ProductWishListItem(n.id.toString(), n.position.toString(), n.code, n.quantity.toString()))
            } else if (n.contentType.equals("FREETEXT", true)) {
                freeTexts.add(FreeTextWishListItem(n.id.toString(), n.position.toString(), n.freeTextValue, n.quantity.toString()))
            }
        }
        // A group without entries is left out, so a request holding only free texts sends a single
        // group.
        val groups = mutableListOf<WishListGroup>()
        if (products.isNotEmpty()) {
            groups.add(WishListGroup(groupId, groupName, products))
        }
        if (freeTexts.isNotEmpty()) {
            groups.add(WishListGroup(freeTextGroupId, freeTextGroupName, freeTexts))
        }
        return repository.deleteItems(groups, freeTextGroupId, groupId)
    }
}
