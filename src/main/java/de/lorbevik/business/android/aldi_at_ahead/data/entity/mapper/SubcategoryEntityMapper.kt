/*
 * Maps a tree of subcategories recursively. The children of each node go back through mapList,
 * which skips any entry that has no id.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper

import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils
import categories.SubcategoryEntity
import app.store2.SubcategoryModel
import javax.inject.Inject

class SubcategoryEntityMapper @Inject constructor() :
        EntityMapper<SubcategoryEntity, SubcategoryModel>() {
    /**
     * If the name is missing, the id is used in its place.
     */
    override fun map(e: SubcategoryEntity) = SubcategoryModel(
            e.id,
            CommonUtils.coalesce(e.name, e.id),
            mapList(e.subcategories)
    )

    /**
     * A null collection gives an empty list, so the recursion stops at nodes whose children are
     * null or empty.
     */
    override fun mapList(collection: Collection<SubcategoryEntity>?): List<SubcategoryModel> {
        return if (collection == null) emptyList() else Stream.of(collection)
                .filter { entity: SubcategoryEntity -> entity.id != null }
                .map { entity: SubcategoryEntity -> map(entity) }
                .toList()
    }
}
