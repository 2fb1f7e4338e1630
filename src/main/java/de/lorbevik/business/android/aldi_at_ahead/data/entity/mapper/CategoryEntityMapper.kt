/*
 * Maps a CategoryEntity into a CategoryModel, turning each missing text field into an empty
 * string. Nested subcategories and the optional proposition message are passed to the injected
 * mappers.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper

import de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils
import categories.CategoryEntity
import app.store2.CategoryModel
import javax.inject.Inject

class CategoryEntityMapper @Inject constructor(
        private val subcategoryDataMapper: SubcategoryEntityMapper,
        private val propositionMessageDataMapper: PropositionMessageEntityMapper
) : EntityMapper<CategoryEntity, CategoryModel>() {
    override fun map(e: CategoryEntity): CategoryModel {
        // The subcategory mapper returns an empty list for a null collection and drops entries
        // without an id.
        val subcategoryModels = CommonUtils.coalesce(subcategoryDataMapper.mapList(e.subcategories), ArrayList())
        // A missing proposition message stays null instead of becoming an empty message.
        val propositionMessageEntity = e.propositionMessage?.let {
            propositionMessageDataMapper.map(it)
        }
        // Arguments are passed by position in the order type, id, lastModified, name, url,
        // message, subcategories.
        return CategoryModel(
                CommonUtils.coalesce(e.type, ""),
                CommonUtils.coalesce(e.id, ""),
                CommonUtils.coalesce(e.lastModified, ""),
                CommonUtils.coalesce(e.name, ""),
                CommonUtils.coalesce(e.url, ""),
                propositionMessageEntity,
                CommonUtils.coalesce(subcategoryModels, emptyList())
        )
    }
}
