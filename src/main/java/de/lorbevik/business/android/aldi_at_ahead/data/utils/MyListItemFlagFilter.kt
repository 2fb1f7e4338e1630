package de.lorbevik.business.android.aldi_at_ahead.data.utils

import model.MyListFreeTextItemModel

/**
 * Keeps an item when at least one of synced (saved), removed (deleted), checked or hidden is set.
 */
internal object MyListItemFlagFilter : (MyListFreeTextItemModel) -> Boolean {
    override fun invoke(myListFreeTextItemModel: MyListFreeTextItemModel): Boolean {
        return myListFreeTextItemModel.isSynced || myListFreeTextItemModel.isRemoved
                || myListFreeTextItemModel.isChecked || myListFreeTextItemModel.isHidden
    }
}
