/*
 * Adds a free-text entry to a wishlist for the signed-in user, then resyncs that wishlist. Its
 * (AuthTokens) -> CompletableSource shape lets it be passed straight to flatMapCompletable.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.AddFreeTextRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.UserIdRequest

import auth.model.AuthTokens

import io.reactivex.CompletableSource

import storage.UserWishlistEntity

internal class AddFreeTextEntryFunction(
    private val repository: MyListRepositoryImpl,
    private val text: String,
    private val wishlistEntity: UserWishlistEntity
) : (AuthTokens) -> CompletableSource {

    /**
     * The sync starts only after the add completes. If the add fails, andThen skips the sync and
     * the error propagates.
     */
    override fun invoke(authEntity: AuthTokens): CompletableSource {
        return repository.wishlistDataSource.addFreeTextEntry(
            AddFreeTextRequest(authEntity.userId, text),
            wishlistEntity.id.orEmpty()
        )
            .andThen(repository.syncWishlist(wishlistEntity.id.orEmpty(), UserIdRequest(authEntity.userId)))
    }
}
