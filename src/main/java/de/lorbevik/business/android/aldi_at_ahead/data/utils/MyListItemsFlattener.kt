/*
 * Expands a list of my-list free-text items into an Observable that emits each item in order, for
 * use with flatMapObservable. An empty list emits nothing.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import io.reactivex.Observable
import io.reactivex.ObservableSource

import model.MyListFreeTextItemModel

internal object MyListItemsFlattener : (List<MyListFreeTextItemModel>) -> ObservableSource<MyListFreeTextItemModel> {
    override fun invoke(myListFreeTextItemModels: List<MyListFreeTextItemModel>): ObservableSource<MyListFreeTextItemModel> {
        return Observable.fromIterable(myListFreeTextItemModels)
    }

}
