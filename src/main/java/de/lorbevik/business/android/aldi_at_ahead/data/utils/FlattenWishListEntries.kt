/*
 * Same mapping as FlattenOfflineEntries: each offline entry in the list becomes one Observable
 * emission, in order, and an empty list only completes.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import io.reactivex.Observable
import io.reactivex.ObservableSource
import model.WishListEntryOfflineModel

internal object FlattenWishListEntries : (List<WishListEntryOfflineModel>) -> ObservableSource<WishListEntryOfflineModel> {
    override fun invoke(wishListEntryOffLineModels: List<WishListEntryOfflineModel>): ObservableSource<WishListEntryOfflineModel> {
        return Observable.fromIterable(wishListEntryOffLineModels)
    }
}
