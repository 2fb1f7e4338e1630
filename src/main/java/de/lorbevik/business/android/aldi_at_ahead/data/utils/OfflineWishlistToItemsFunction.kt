/*
 * Wraps the wishListEntries list of a WishListEntryManager in a Single, so it can be used inside
 * flatMap. The list is emitted as it is, without filtering.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.WishListEntryManager

import io.reactivex.Single
import io.reactivex.SingleSource

import model.WishListEntryOfflineModel

internal object OfflineWishlistToItemsFunction : (WishListEntryManager) -> SingleSource<List<WishListEntryOfflineModel>> {
    override fun invoke(wishlistOfflineModel: WishListEntryManager): SingleSource<List<WishListEntryOfflineModel>> {
        return Single.just(wishlistOfflineModel.wishListEntries)
    }

}
