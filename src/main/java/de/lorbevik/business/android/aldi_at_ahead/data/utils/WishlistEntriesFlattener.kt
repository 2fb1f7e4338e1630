package de.lorbevik.business.android.aldi_at_ahead.data.utils

import io.reactivex.Observable
import io.reactivex.ObservableSource

import entity.WishlistEntryEntity

/**
 * Emits each entry in list order. An empty list completes without emitting anything.
 */
internal object WishlistEntriesFlattener : (List<WishlistEntryEntity>) -> ObservableSource<WishlistEntryEntity> {
    override fun invoke(wishlistEntryEntities: List<WishlistEntryEntity>): ObservableSource<WishlistEntryEntity> {
        return Observable.fromIterable(wishlistEntryEntities)
    }

}
