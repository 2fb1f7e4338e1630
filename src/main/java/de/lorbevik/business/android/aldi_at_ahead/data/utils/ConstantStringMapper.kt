/*
 * Ignores the wishlist entity list it receives and emits the value fixed at construction, so even
 * an empty list still yields that value.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import io.reactivex.Single
import io.reactivex.SingleSource
import storage.UserWishlistEntity

internal class ConstantStringMapper(private val value: String) : (List<UserWishlistEntity>) -> SingleSource<String> {
    override fun invoke(userWishlistEntities: List<UserWishlistEntity>): SingleSource<String> {
        return Single.just(value)
    }
}
