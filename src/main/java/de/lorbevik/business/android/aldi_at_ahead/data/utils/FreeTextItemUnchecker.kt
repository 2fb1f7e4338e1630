/*
 * Consumer that sets isChecked to false on the given free-text item model in place; an item that
 * is already unchecked stays as it is.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import model.MyListFreeTextItemModel

internal object FreeTextItemUnchecker : (MyListFreeTextItemModel) -> Unit {
    override fun invoke(myListFreeTextItemModel: MyListFreeTextItemModel) {
        clearFreeTextChecked(myListFreeTextItemModel)
    }

    private fun clearFreeTextChecked(myListFreeTextItemModel: MyListFreeTextItemModel) {
        myListFreeTextItemModel.isChecked = false
    }
}
