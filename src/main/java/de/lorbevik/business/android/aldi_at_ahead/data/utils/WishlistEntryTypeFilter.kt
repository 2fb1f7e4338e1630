package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.WishlistType
import entity.WishListEntryUpdate

/**
 * Keeps the entries whose type is the wishlist type's type, ignoring case.
 */
internal class WishlistEntryTypeFilter(private val wishlistType: WishlistType) : (WishListEntryUpdate) -> Boolean {
    override fun invoke(wishlistEntry: WishListEntryUpdate): Boolean {
        return wishlistType.type.equals(wishlistEntry.type, ignoreCase = true)
    }
}
