/*
 * Expands a list of wishlist entry updates into an Observable that emits each update in order. An
 * empty list just completes.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import io.reactivex.Observable
import io.reactivex.ObservableSource

import entity.WishListEntryUpdate

internal object WishlistEntriesFlattener : (List<WishListEntryUpdate>) -> ObservableSource<WishListEntryUpdate> {
    override fun invoke(wishlistEntryEntities: List<WishListEntryUpdate>): ObservableSource<WishListEntryUpdate> {
        return Observable.fromIterable(wishlistEntryEntities)
    }

}
