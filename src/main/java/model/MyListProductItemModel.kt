package model

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellViewModel as ProductListItemViewModel

/**
 * A product entry of the shopping list kept on the device: its position, whether it is ticked, the
 * product, its server id ("" until synced), when it last changed and its sync flags.
 */
class MyListProductItemModel(
    var position: Int,
    var isChecked: Boolean,
    var product: ProductListItemViewModel?,
    var id: String,
    var updatedAt: String,
    var isNew: Boolean,
    var isModified: Boolean,
    var isRemoved: Boolean
) {
    var isAdded: Boolean = false
    var isSynced: Boolean = false
    var isHighlighted: Boolean = false

    /** True when the entry is ticked. */
    fun isSelected(): Boolean = isChecked
}
