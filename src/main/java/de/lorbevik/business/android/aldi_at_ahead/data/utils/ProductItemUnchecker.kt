/*
 * Clears isChecked on the given product item model by changing it in place, so any holder of that
 * reference sees the change.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import model.MyListProductItemModel

internal object ProductItemUnchecker : (MyListProductItemModel) -> Unit {
    override fun invoke(myListProductItemModel: MyListProductItemModel) {
        clearProductChecked(myListProductItemModel)
    }

    private fun clearProductChecked(myListProductItemModel: MyListProductItemModel) {
        myListProductItemModel.isChecked = false
    }
}
