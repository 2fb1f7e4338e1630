/*
 * Predicate that keeps only the wishlist entry models whose isOffline flag is false.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import model.WishListEntryOfflineModel

internal object NotOfflineFilter : (WishListEntryOfflineModel) -> Boolean {
    override fun invoke(wishListEntryOffLineModel: WishListEntryOfflineModel): Boolean {
        return !wishListEntryOffLineModel.isOffline
    }

}
