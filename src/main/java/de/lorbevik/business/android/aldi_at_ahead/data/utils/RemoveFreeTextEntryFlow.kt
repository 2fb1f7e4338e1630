/*
 * Removes a free-text entry from a wishlist by matching its text, then resyncs the wishlist and
 * clears the repository's refreshManager. The steps run in order: fetch, find, remove, sync,
 * clear. An error at any step stops the rest.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.UserIdRequest

import auth.model.AuthTokens

import io.reactivex.CompletableSource

import entity.FreeTextEntryEntity
import storage.UserWishlistEntity

internal class RemoveFreeTextEntryFlow(
    private val repository: MyListRepositoryImpl,
    private val wishlistEntity: UserWishlistEntity,
    private val text: String
) : (AuthTokens) -> CompletableSource {
    override fun invoke(authEntity: AuthTokens): CompletableSource {
        // Only the last entry whose text equals the given text, ignoring case, is removed. For
        // example, with entries "Milk", "Bread" and "milk" and the text "MILK", two entries match,
        // and only the third, "milk", is removed.
        return repository.fetchWishlistEntities(wishlistEntity.id.orEmpty(), userId = UserIdRequest(authEntity.userId))
            .map(UpdatedWishlistItemsMapper)
            .flatMapObservable(FreeTextEntriesFlattener)
            .filter { it.text.equals(text, ignoreCase = true) }
            // falls back to an empty entry when no text matches
            .last(FreeTextEntryEntity())
            .flatMapCompletable { entry ->
                repository.wishlistDataSource.removeEntry(
                    wishlistEntity.id.orEmpty(),
                    entry.entryId,
                    authEntity.userId
                )
            }
            .andThen(repository.syncWishlist(wishlistEntity.id.orEmpty(), UserIdRequest(authEntity.userId)))
            .doOnComplete {
                // Runs only after both the remove and the sync succeed, so a failure leaves
                // refreshManager untouched.
                repository.refreshManager.clear()
            }
    }
}
