/*
 * Expands a list of offline wishlist entry models into an Observable that emits each model in
 * order, for flattening a Single of a list. An empty list just completes.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import io.reactivex.Observable
import io.reactivex.ObservableSource

import model.WishListEntryOfflineModel

internal object  OfflineModelsFlattener: (List<WishListEntryOfflineModel>) -> ObservableSource<WishListEntryOfflineModel>  {
    override fun invoke(wishListEntryOffLineModels: List<WishListEntryOfflineModel>): ObservableSource<WishListEntryOfflineModel> {
        return Observable.fromIterable(wishListEntryOffLineModels)
    }

}
