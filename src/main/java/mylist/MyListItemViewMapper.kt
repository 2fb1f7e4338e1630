package mylist

import javax.inject.Inject

/**
 * Turns the shopping-list rows ready for display into the rows the list screen shows. A row with a
 * product cell is a product row, any other a free-text row (its title is the text); each row's
 * position in the list is also its id.
 */
class MyListItemViewMapper @Inject constructor() {

    fun mapItems(items: List<HeaderItemModel>): List<ItemModel> =
        items.mapIndexed { index, item -> map(index, item) }

    private fun map(index: Int, item: HeaderItemModel): ItemModel {
        // A free-text row of a signed-in user's list comes with an empty product cell.
        val product = item.productCell?.takeIf { !it.code.isNullOrEmpty() }
        return ItemModel(
            id = index,
            position = index,
            contentType = if (product != null) TYPE_PRODUCT else TYPE_FREETEXT,
            code = item.code?.takeIf { it.isNotEmpty() } ?: product?.code ?: "",
            freeTextValue = if (product != null) null else item.title,
            product = product,
            quantity = item.quantity
        )
    }

    private companion object {
        const val TYPE_PRODUCT = "PRODUCT"
        const val TYPE_FREETEXT = "FREETEXT"
    }
}
