/*
 * For one wishlist id, adds a PRODUCT-type entry through the repository with the constructor's
 * userId; ProductWishlistDeleter applies it to every id its lookup emits.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.UserIdRequest
import io.reactivex.CompletableSource

internal class ProductEntryCreator(private val repository: MyListRepositoryImpl, private val userId: String) : (String) -> CompletableSource {
    override fun invoke(wishListId: String): CompletableSource {
        return repository.addWishlistEntryOfType("PRODUCT", wishListId, UserIdRequest(userId))
    }
}
