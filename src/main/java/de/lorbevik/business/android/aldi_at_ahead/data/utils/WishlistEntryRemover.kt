/*
 * Removes the entry at entryIndex from a user wishlist, then calls updateWishlistEntry on the same
 * wishlist with the userId, and refreshes after both succeed.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.UserIdRequest
import io.reactivex.CompletableSource
import storage.UserWishlistEntity

internal class WishlistEntryRemover(
        private val repository: MyListRepositoryImpl,
        private val entryIndex: Int,
        private val userId: String
) : (UserWishlistEntity) -> CompletableSource {
    override fun invoke(userWishlistEntity: UserWishlistEntity): CompletableSource {
        // Both calls use an empty string when the id is null; andThen runs the update only after
        // removal completes, and doOnComplete follows both, so either error skips refresh.
        return repository.wishlistDataSource.removeEntry(userWishlistEntity.id
                        ?: "", entryIndex, userId)
                .andThen(repository.updateWishlistEntry(userWishlistEntity.id ?: "", UserIdRequest(userId)))
                .doOnComplete { notifyWishlistChanged(repository) }
    }

    companion object {
        private fun notifyWishlistChanged(repository: MyListRepositoryImpl) {
            repository.refreshManager.refresh()
        }
    }
}
