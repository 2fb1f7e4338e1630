/*
 * Emits each product item model of the list as its own Observable item, keeping list order, so
 * later operators can work item by item.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import io.reactivex.Observable
import io.reactivex.ObservableSource
import model.MyListProductItemModel

internal object FlattenProductItems : (List<MyListProductItemModel>) -> ObservableSource<MyListProductItemModel> {
    override fun invoke(myListProductItemModels: List<MyListProductItemModel>): ObservableSource<MyListProductItemModel> {
        return Observable.fromIterable(myListProductItemModels)
    }
}
