package wishlist.mapping

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.EntityMapper
import de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils
import mylist.HeaderItemModel
import model.OfflineGroupingModel
import javax.inject.Inject

class OfflineGroupingMapper @Inject constructor() : EntityMapper<OfflineGroupingModel, HeaderItemModel>() {

    override fun map(myListOfflineGroupingModel: OfflineGroupingModel): HeaderItemModel {
        val freeText = myListOfflineGroupingModel.freeText
        val product = myListOfflineGroupingModel.product

        // Free text takes precedence. The product is read only when freeText is null.
        return if (freeText != null) {
            // A missing text becomes "". The title is the text, the code is the server id and
            // the selected flag is the tick; a removed entry is not visible.
            HeaderItemModel(
                freeText.text ?: "",
                "",
                1,
                !freeText.isRemoved,
                freeText.id,
                freeText.isSelected(),
                false,
                false
            )
        } else {
            // Product rows get an empty title and subtitle. The remaining fields come from
            // product.
            val item = product!!
            HeaderItemModel(
                item.product,
                "",
                "",
                item.product?.quantity ?: 1,
                !item.isRemoved,
                item.product?.code ?: item.id,
                item.isSelected(),
                false,
                false
            )
        }
    }
}
