/*
 * Picks the list of free-text entries out of a user wishlist, for mapping a fetched wishlist to
 * its entries.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import entity.FreeTextEntryEntity
import storage.UserWishlistEntity

internal object UpdatedWishlistItemsMapper : (UserWishlistEntity) -> List<FreeTextEntryEntity> {
    override fun invoke(updatedUserWishlistEntity: UserWishlistEntity): List<FreeTextEntryEntity> {
        return updatedUserWishlistEntity.entries
    }
}
