package de.lorbevik.business.android.aldi_at_ahead.data.utils

import item.ItemModel

import entity.WishlistEntryEntity

/**
 * Keeps only the entry's item model and drops the entry's other fields.
 */
internal object EntryToEntityMapper : (WishlistEntryEntity) -> ItemModel {
    override fun invoke(wishlistEntryEntity: WishlistEntryEntity): ItemModel {
        return wishlistEntryEntity.item
    }
}
