package de.lorbevik.business.android.aldi_at_ahead.data.utils

import io.reactivex.Single
import io.reactivex.SingleSource

import entity.WishlistEntity

/**
 * Replaces any error with a new empty WishlistEntity (no id, name or entries), so downstream always sees success.
 */
internal object EmptyWishlistOnErrorFunction : (Throwable) -> SingleSource<WishlistEntity> {
    override fun invoke(it: Throwable): SingleSource<WishlistEntity> {
        return Single.just(WishlistEntity())
    }
}
