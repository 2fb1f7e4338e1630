package model

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellViewModel

/**
 * One entry of the shopping list kept on the device for a guest: a free text or a product, its
 * position in the list, whether it is ticked, when it last changed (ISO timestamp) and its type
 * ("FREETEXT" or "PRODUCT").
 */
class WishListEntryOfflineModel(
    var freeText: String,
    var position: Int,
    var product: ProductCellViewModel?,
    var selected: Boolean,
    var date: String?,
    var type: String
) {
    /** Set while the entry was made or changed offline and has not reached the user's list yet. */
    var isOffline: Boolean = false

    /** A product entry: its text is the product code. */
    constructor(position: Int, selected: Boolean, product: ProductCellViewModel, date: String) :
        this(product.code, position, product, selected, date, TYPE_PRODUCT)

    companion object {
        const val TYPE_FREETEXT = "FREETEXT"
        const val TYPE_PRODUCT = "PRODUCT"
    }
}
