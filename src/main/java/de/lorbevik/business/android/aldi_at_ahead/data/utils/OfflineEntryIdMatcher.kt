/*
 * True when an offline entry's freeText equals the given id ignoring case, so "Milk" matches
 * "milk".
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import model.WishListEntryOfflineModel

internal class OfflineEntryIdMatcher(private val id: String) : (WishListEntryOfflineModel) -> Boolean {
    override fun invoke(wishListEntryOfflineModel: WishListEntryOfflineModel): Boolean {
        return wishListEntryOfflineModel.freeText.equals(id, ignoreCase = true)
    }
}
