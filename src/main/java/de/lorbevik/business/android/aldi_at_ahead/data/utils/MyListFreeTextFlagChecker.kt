/*
 * True when the product item is checked, highlighted or selected; isSelected() is only called if
 * the first two are false.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import model.MyListProductItemModel

internal object MyListFreeTextFlagChecker : (MyListProductItemModel) -> Boolean {
    override fun invoke(myListFreeTextItemModel: MyListProductItemModel): Boolean {
        return myListFreeTextItemModel.isChecked || myListFreeTextItemModel.isHighlighted || myListFreeTextItemModel.isSelected()
    }
}
