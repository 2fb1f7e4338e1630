/*
 * Deletes a wishlist entity by id, then adds a PRODUCT entry for each id that
 * getEntriesOfType(userId, "PRODUCT") emits, refreshing once that stream completes.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import io.reactivex.CompletableSource
import entity.WishlistEntity

internal class ProductWishlistDeleter(private val repository: MyListRepositoryImpl, private val userId: String) : (WishlistEntity) -> CompletableSource {
    override fun invoke(wishlistEntity: WishlistEntity): CompletableSource {
        // Unlike the free-text deleter, the id is passed as is, with no fallback; an error at any
        // step ends the chain before refresh.
        return repository.wishlistDataSource.deleteWishList(wishlistEntity.id, userId)
                .andThen(repository.getEntriesOfType(userId, "PRODUCT")
                        .flatMapCompletable(ProductEntryCreator(repository, userId))
                        .doOnComplete { notifyWishlistChanged(repository) })
    }

    companion object {
        private fun notifyWishlistChanged(repository: MyListRepositoryImpl) {
            repository.refreshManager.refresh()
        }
    }

}
