package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.WishListEntryManager
import io.reactivex.Single
import io.reactivex.SingleSource
import model.WishListEntryOfflineModel

/**
 * Emits the entries (wishListEntries) as one list, unchanged; Single.just rejects null, so the entries must be
 * non-null.
 */
internal object OfflineWishlistItemsMapper : (WishListEntryManager) -> SingleSource<List<WishListEntryOfflineModel>> {
    override fun invoke(wishlistOfflineModel: WishListEntryManager): SingleSource<List<WishListEntryOfflineModel>> {
        return Single.just(wishlistOfflineModel.wishListEntries)
    }
}
