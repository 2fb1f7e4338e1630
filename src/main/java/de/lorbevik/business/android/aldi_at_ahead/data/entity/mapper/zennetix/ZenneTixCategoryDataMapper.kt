package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.zennetix

import app.store2.SubcategoryModel
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.EntityMapper
import de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils
import specialbuysentity.ZenneTixCategoryEntity
import javax.inject.Inject

class ZenneTixCategoryDataMapper @Inject constructor() : EntityMapper<ZenneTixCategoryEntity, SubcategoryModel>() {

    override fun map(e: ZenneTixCategoryEntity): SubcategoryModel {
        // A null name becomes "", so the model's name is never null. Child categories are
        // converted with the inherited mapList.
        return SubcategoryModel(
            id = e.id,
            name = CommonUtils.firstNonNull(e.name, ""),
            subcategories = mapList(e.subcategories)
        )
    }
}
