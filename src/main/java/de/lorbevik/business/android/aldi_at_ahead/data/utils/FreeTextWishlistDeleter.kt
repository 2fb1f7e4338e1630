/*
 * Deletes a user wishlist, then runs FreeTextEntryCreator on each id from getEntriesOfType(userId,
 * "FREETEXT"), and refreshes once all of those complete.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import io.reactivex.CompletableSource
import storage.UserWishlistEntity

internal class FreeTextWishlistDeleter(private val repository: MyListRepositoryImpl, private val userId: String) : (UserWishlistEntity) -> CompletableSource {
    override fun invoke(userWishlistEntity: UserWishlistEntity): CompletableSource {
        // A null id becomes an empty string; andThen starts the entry step only after the delete
        // completes, so a failed delete skips both it and the refresh.
        return repository.wishlistDataSource.deleteWishList(userWishlistEntity.id
                        ?: "", userId)
                .andThen(repository.getEntriesOfType(userId, "FREETEXT")
                        .flatMapCompletable(FreeTextEntryCreator(repository, userId))
                        .doOnComplete { notifyWishlistChanged(repository) })
    }

    companion object {
        private fun notifyWishlistChanged(repository: MyListRepositoryImpl) {
            repository.refreshManager.refresh()
        }
    }
}
