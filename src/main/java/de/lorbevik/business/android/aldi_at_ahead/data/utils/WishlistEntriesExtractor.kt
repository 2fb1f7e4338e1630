/*
 * Emits a user wishlist's entries list as one value so it can be chained with flatMap; an empty
 * list is emitted as is.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import io.reactivex.Single
import io.reactivex.SingleSource
import entity.FreeTextEntryEntity
import storage.UserWishlistEntity

internal object WishlistEntriesExtractor : (UserWishlistEntity) -> SingleSource<List<FreeTextEntryEntity>> {
    override fun invoke(userWishlistEntity: UserWishlistEntity): SingleSource<List<FreeTextEntryEntity>> {
        return Single.just(userWishlistEntity.entries)
    }
}
