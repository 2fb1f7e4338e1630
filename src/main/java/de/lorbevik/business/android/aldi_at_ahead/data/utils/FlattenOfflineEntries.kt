/*
 * Flattens a list of offline wishlist entries into one emission per entry, in list order, for use
 * with flatMap; an empty list yields only completion.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import io.reactivex.Observable
import io.reactivex.ObservableSource
import model.WishListEntryOfflineModel

internal object FlattenOfflineEntries : (List<WishListEntryOfflineModel>) -> ObservableSource<WishListEntryOfflineModel> {
    override fun invoke(wishListEntryOffLineModels: List<WishListEntryOfflineModel>): ObservableSource<WishListEntryOfflineModel> {
        return Observable.fromIterable(wishListEntryOffLineModels)
    }
}
