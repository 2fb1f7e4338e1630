package mylist

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellViewModel

/**
 * A row of the shopping list ready for display: the product cell (null for free text), title,
 * subtitle, quantity, visibility, code and the selected, price and enabled flags.
 */
class HeaderItemModel(
    val productCell: ProductCellViewModel?,
    val title: String,
    val subtitle: String,
    val quantity: Int,
    val visible: Boolean,
    val code: String?,
    val selected: Boolean,
    val price: Boolean,
    val enabled: Boolean
) {
    /** A free-text row. */
    constructor(title: String, subtitle: String, quantity: Int, visible: Boolean, code: String?,
                selected: Boolean, price: Boolean, enabled: Boolean) :
        this(null, title, subtitle, quantity, visible, code, selected, price, enabled)

    fun isSelected(): Boolean = selected
}
