/*
 * Wraps the entries of a WishlistEntity in a Single emitting that list once; an empty list is
 * emitted, not turned into an error.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import io.reactivex.Single
import io.reactivex.SingleSource
import entity.WishListEntryUpdate
import entity.WishlistEntity

internal object WishlistEntryItemsExtractor : (WishlistEntity) -> SingleSource<List<WishListEntryUpdate>> {
    override fun invoke(wishlistEntity: WishlistEntity): SingleSource<List<WishListEntryUpdate>> {
        return Single.just(wishlistEntity.entries)
    }
}
