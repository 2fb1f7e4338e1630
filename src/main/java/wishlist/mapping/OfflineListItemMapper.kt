package wishlist.mapping

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.EntityMapper
import mylist.HeaderItemModel
import model.WishListEntryOfflineModel
import javax.inject.Inject

class OfflineListItemMapper @Inject constructor() : EntityMapper<WishListEntryOfflineModel, HeaderItemModel>() {
    override fun map(myListItemOffLineModel: WishListEntryOfflineModel): HeaderItemModel {
        // With the literal on the left, a null type takes the non-product branch.
        return if ("PRODUCT" == myListItemOffLineModel.type) {
            // Product rows keep the cell and title. The code is always empty here.
            HeaderItemModel(
                myListItemOffLineModel.productCell,
                myListItemOffLineModel.title ?: "",
                "",
                myListItemOffLineModel.quantity, myListItemOffLineModel.visible, "",
                false, false, false
            )
        } else {
            // Other types use the constructor without a product cell, and title and subtitle pass
            // through unchanged.
            HeaderItemModel(
                myListItemOffLineModel.title,
                myListItemOffLineModel.subtitle,
                myListItemOffLineModel.quantity, myListItemOffLineModel.visible, "",
                false, false, false
            )
        }
    }
}
