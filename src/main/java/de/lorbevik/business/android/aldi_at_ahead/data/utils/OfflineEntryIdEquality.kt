/*
 * Matches offline entries whose freeText equals the given id exactly, case included, unlike
 * OfflineEntryIdMatcher.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import model.WishListEntryOfflineModel

internal class OfflineEntryIdEquality(private val id: String) : (WishListEntryOfflineModel) -> Boolean {
    override fun invoke(wishListEntryOfflineModel: WishListEntryOfflineModel): Boolean {
        return wishListEntryOfflineModel.freeText == id
    }
}
