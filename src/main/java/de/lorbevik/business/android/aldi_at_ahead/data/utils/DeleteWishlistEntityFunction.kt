/*
 * Deletes each entry of a wishlist that passes the type filter for wishlistType, one request per
 * entry, and refreshes the wishlist cache after each delete. The result completes once every
 * per-entry delete and cache update has completed, and fails on the first error.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.DeleteEntriesRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.UserIdRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.WishListGroup
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.WishlistEntry
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.WishlistType

import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.Single

import entity.WishlistEntity

internal class DeleteWishlistEntityFunction(
    private val wishlistType: WishlistType,
    private val repository: MyListRepositoryImpl,
    private val wishlistId: String
) : (WishlistEntity) -> CompletableSource {

    override fun invoke(wishlistEntity: WishlistEntity): CompletableSource {
        // Entries are streamed one at a time, so each matching entry gets its own delete request.
        // For example, four entries of which two pass the filter give two delete calls and two
        // cache updates. If none pass, the result completes at once with no calls.
        return Single.just(wishlistEntity.entries)
            .flatMapObservable { entries -> Observable.fromIterable(entries) }
            .filter(WishlistEntryTypeFilter(wishlistType))
            .flatMapCompletable { wishlistEntryEntity ->

                val entries = arrayListOf(WishlistEntry(wishlistEntryEntity.id))

                val groups = ArrayList<WishListGroup>()
                if (entries.isNotEmpty()) {
                    groups.add(WishListGroup(wishlistEntity.id, null, entries))
                }

                // The cache update for this entry starts only after its delete completes.
                // flatMapCompletable may run the chains for several entries at the same time.
                repository.wishlistDataSource.deleteMyListEntry(
                    DeleteEntriesRequest(
                        userId = wishlistId,
                        groups = groups
                    )
                ).andThen(
                    repository.updateWishlistCache(
                        wishlistType.type,
                        wishlistEntity.id,
                        UserIdRequest(wishlistId)
                    )
                )
            }
    }
}
