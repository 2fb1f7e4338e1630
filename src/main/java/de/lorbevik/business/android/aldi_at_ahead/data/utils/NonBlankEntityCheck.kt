/*
 * Guards a wishlist stream. A null or empty id becomes an error carrying a bare Throwable, and any
 * other entity passes on unchanged, so later steps get only entities with an id.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import io.reactivex.Single
import io.reactivex.SingleSource

import storage.UserWishlistEntity

internal object NonBlankEntityCheck : (UserWishlistEntity) -> SingleSource<UserWishlistEntity> {
    override fun invoke(wishlistEntity: UserWishlistEntity): SingleSource<UserWishlistEntity> {
        return if (wishlistEntity.id.isNullOrEmpty()) {
            Single.error(Throwable())
        } else {
            Single.just(wishlistEntity)
        }
    }
}
