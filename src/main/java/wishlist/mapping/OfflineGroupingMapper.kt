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
            // Missing title or subtitle becomes "". Selected, price and enabled are carried over
            // rather than fixed to false.
            HeaderItemModel(
                CommonUtils.firstNonNull(freeText.title, ""),
                CommonUtils.firstNonNull(freeText.subtitle, ""),
                freeText.quantity,
                freeText.visible,
                freeText.code,
                freeText.selected,
                freeText.price,
                freeText.enabled
            )
        } else {
            // Product rows get an empty title and subtitle. The remaining fields come from
            // product.
            HeaderItemModel(
                product.productCell,
                "",
                "",
                product.quantity,
                product.visible,
                product.code,
                product.selected,
                product.price,
                product.enabled
            )
        }
    }
}
