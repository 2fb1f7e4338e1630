/*
 * For one wishlist id, returns the repository's updateWishlistEntry call with a UserIdRequest
 * holding the fixed userId; FreeTextWishlistDeleter applies it to each id.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.UserIdRequest
import io.reactivex.CompletableSource

internal class FreeTextEntryCreator(private val repository: MyListRepositoryImpl, private val userId: String) : (String) -> CompletableSource {
    override fun invoke(wishListId: String): CompletableSource {
        return repository.updateWishlistEntry(wishListId, UserIdRequest(userId))
    }
}
