package wishlist.mapping

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.EntityMapper
import mylist.HeaderItemModel
import model.WishListEntryOfflineModel
import javax.inject.Inject

class OfflineListItemMapper @Inject constructor() : EntityMapper<WishListEntryOfflineModel, HeaderItemModel>() {
    override fun map(myListItemOffLineModel: WishListEntryOfflineModel): HeaderItemModel {
        // With the literal on the left, a null type takes the non-product branch.
        return if ("PRODUCT" == myListItemOffLineModel.type) {
            // Product rows keep the cell; the title is the stored text (the product code). The
            // code is always empty here.
            HeaderItemModel(
                myListItemOffLineModel.product,
                myListItemOffLineModel.freeText,
                "",
                myListItemOffLineModel.product?.quantity ?: 1, true, "",
                myListItemOffLineModel.selected, false, false
            )
        } else {
            // Other types use the constructor without a product cell; the title is the free text
            // and the subtitle stays empty.
            HeaderItemModel(
                myListItemOffLineModel.freeText,
                "",
                1, true, "",
                myListItemOffLineModel.selected, false, false
            )
        }
    }
}
