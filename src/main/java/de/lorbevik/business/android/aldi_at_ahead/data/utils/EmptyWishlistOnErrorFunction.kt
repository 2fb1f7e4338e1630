package de.lorbevik.business.android.aldi_at_ahead.data.utils

import io.reactivex.Single
import io.reactivex.SingleSource

import entity.EmptyWishlistEntity

/**
 * Replaces any error with a new EmptyWishlistEntity, so downstream always sees success.
 */
internal object EmptyWishlistOnErrorFunction : (Throwable) -> SingleSource<EmptyWishlistEntity> {
    override fun invoke(it: Throwable): SingleSource<EmptyWishlistEntity> {
        return Single.just(EmptyWishlistEntity())
    }
}
