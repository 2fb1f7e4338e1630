/*
 * Turns a wishlist grouping entry into a HeaderItemModel row. A free-text entry takes its title,
 * subtitle, quantity, visibility, code and tick from the entry, and its product cell is built from
 * an empty ItemModel. Otherwise the product entry's item goes through ProductMapper and then
 * ListingItemMapper to build the cell, and the title and subtitle are empty. Both paths set the
 * last two flags to false.
 */
package wishlist.mapping

import app.listing.ListingItemMapper
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.EntityMapper
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.FavListGroupingModel as MyFavListGroupingModel
import de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils
import item.ItemModel
import mylist.HeaderItemModel
import product.mapping.ProductMapper
import javax.inject.Inject

class WishlistGroupingMapper @Inject constructor(
    private val productDataMapper: ProductMapper,
    private val productListItemViewMapper: ListingItemMapper
) : EntityMapper<MyFavListGroupingModel, HeaderItemModel>() {

    override fun map(myFavListGroupingModel: MyFavListGroupingModel): HeaderItemModel {
        // The return inside let leaves map directly, so the elvis branch runs only when
        // freeTextEntry is null.
        return myFavListGroupingModel.freeTextEntry?.let {
            val title = it.title ?: ""
            val subTitle = it.subtitle ?: ""
            val quantity = it.quantity
            val visible = it.visible
            val code = it.code

            val productDetails = productDataMapper.map(ItemModel())

            val productCellViewModel = productListItemViewMapper.map(productDetails)
            return HeaderItemModel(productCellViewModel, title, subTitle, quantity, visible, code, it.isChecked, false, false)

        } ?: {
            val itemEntryModel = myFavListGroupingModel.productEntry

            val itemModel = itemEntryModel.itemModel ?: ItemModel()
            val productDetails = productDataMapper.map(itemModel)
            val productCellViewModel = productListItemViewMapper.map(productDetails)

            val quantity = itemEntryModel.quantity
            val visible = itemEntryModel.visible
            val code = itemEntryModel.code
            // Product rows have an empty title and subtitle; a ticked-off entry is a selected row.
            HeaderItemModel(productCellViewModel, "", "", quantity, visible, code, itemEntryModel.checked, false, false)
        }()
    }
}
