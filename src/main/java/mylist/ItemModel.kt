package mylist

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellViewModel as ProductListItemViewModel

/**
 * A row of the shopping list as the screen shows it: its id (the position for offline entries),
 * position, content type ("FREETEXT" or "PRODUCT"), code, free text, product and quantity.
 */
class ItemModel(
    val id: Int = 0,
    val position: Int = 0,
    val contentType: String = "",
    val code: String = "",
    var freeTextValue: String? = null,
    val product: ProductListItemViewModel? = null,
    quantity: Int = 0
) {
    var quantity: Int = quantity
        private set

    fun updateQuantity(quantity: Int) {
        this.quantity = quantity
    }

    /** True while the row is ticked off (shopped). */
    var isTickedOff: Boolean = false

    /** The tick state the row was bound with. */
    val wasChecked: Boolean
        get() = isTickedOff
}
