/*
 * Reads only the wishlistId field of a create-wishlist response and returns it as the mapped
 * value.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import entity.CreateWishlistResponseEntity

internal object WishlistIdExtractor : (CreateWishlistResponseEntity) -> String {
    override fun invoke(createWishlistResponseEntity: CreateWishlistResponseEntity): String {
        return createWishlistResponseEntity.wishlistId
    }
}
