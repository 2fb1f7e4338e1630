/*
 * Lifts an already loaded wishlist into a Single that emits it unchanged, for use where flatMap
 * needs a SingleSource.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import io.reactivex.Single
import io.reactivex.SingleSource

import storage.UserWishlistEntity

internal object WishlistToSingleMapper : (UserWishlistEntity) -> SingleSource<UserWishlistEntity> {
    override fun invoke(wishlist: UserWishlistEntity): SingleSource<UserWishlistEntity> {
        return Single.just(wishlist)
    }
}
