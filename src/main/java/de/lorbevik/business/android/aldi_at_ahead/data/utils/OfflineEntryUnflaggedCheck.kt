/*
 * Returns true for offline entries whose selected flag is false, so a filter with it drops
 * selected ones.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import model.WishListEntryOfflineModel

internal object OfflineEntryUnflaggedCheck : (WishListEntryOfflineModel) -> Boolean {
    override fun invoke(wishListEntryOffLineModel: WishListEntryOfflineModel): Boolean {
        return !wishListEntryOffLineModel.selected
    }
}
