package model

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellViewModel as ProductListItemViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils.ServiceChangeType
import mylist.ItemModel

/**
 * A change to one shopping-list entry made while offline: the entry's type ("FREETEXT" or
 * "PRODUCT"), product code, new free text, the text before the change, the row, the product, its
 * id, how many entries the change adds, its position, the kind of change, whether the entry is new
 * and, for a bulk add, the names of the new free-text entries.
 */
class MyListItemRequest(
    val itemType: String,
    val productCode: String?,
    val freeText: String?,
    val originalText: String?,
    val item: ItemModel?,
    val product: ProductListItemViewModel?,
    val id: Int,
    val additionalItems: Int,
    val position: Int,
    val type: ServiceChangeType? = null,
    val isNewItem: Boolean = false,
    val newItemNames: List<String>? = null
)
