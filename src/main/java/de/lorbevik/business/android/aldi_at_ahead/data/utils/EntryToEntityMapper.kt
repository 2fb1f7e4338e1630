/*
 * Pulls the ItemModel, which may be null, out of a wishlist entry update, for use as an Rx mapping
 * function.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import item.ItemModel

import entity.WishListEntryUpdate

internal object EntryToEntityMapper : (WishListEntryUpdate) -> ItemModel? {
    override fun invoke(wishlistEntryEntity: WishListEntryUpdate): ItemModel? {
        return wishlistEntryEntity.itemModel
    }
}
