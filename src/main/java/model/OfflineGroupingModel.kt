package model

/** One row of the shopping list before it is shown: either a free-text entry or a product entry. */
class OfflineGroupingModel {
    var freeText: MyListFreeTextItemModel? = null
        private set
    var product: MyListProductItemModel? = null
        private set

    fun setFreeTextItem(item: MyListFreeTextItemModel) {
        freeText = item
        product = null
    }

    fun setProductItem(item: MyListProductItemModel) {
        product = item
        freeText = null
    }
}
