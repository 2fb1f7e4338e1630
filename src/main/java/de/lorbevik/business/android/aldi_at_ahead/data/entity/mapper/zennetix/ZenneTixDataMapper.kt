/*
 * Builds a ZenneTixConfigurationModel from a ZenneTixEntity by picking two top-level categories by
 * id, ignoring case: "themes" and "dates". The themes category is mapped with
 * ZenneTixCategoryDataMapper, and only its children become the model's categories. The children of
 * the dates category are split by their dateGroup into coming-soon and on-sale lists, each entry
 * mapped with ZenneTixDateDataMapper. A missing or empty category list gives three empty lists
 * rather than nulls.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.zennetix

import app.store2.SubcategoryModel
import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.EntityMapper
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils
import zennetix.ZenneTixConfigurationModel
import zennetix.ZenneTixDateModel
import specialbuysentity.ZenneTixCategoryEntity
import specialbuysentity.ZenneTixEntity
import javax.inject.Inject

class ZenneTixDataMapper @Inject constructor(
    private val zenneTixCategoryDataMapper: ZenneTixCategoryDataMapper,
    private val zenneTixDateDataMapper: ZenneTixDateDataMapper
) : EntityMapper<ZenneTixEntity, ZenneTixConfigurationModel>() {

    override fun map(e: ZenneTixEntity): ZenneTixConfigurationModel {
        // The categories list starts empty and is replaced only when a themes category is found.
        var categories: List<SubcategoryModel> = mutableListOf()
        val onSaleCategories: MutableList<ZenneTixDateModel> = mutableListOf()
        val comingSoonCategories: MutableList<ZenneTixDateModel> = mutableListOf()
        if (CollectionUtils.isNotEmpty(e.categories)) {
            // If several categories share the same id, only the first match is used.
            val dateCategory: ZenneTixCategoryEntity? = e.categories?.let { findCategoryByName(it, DATES_ID) }
            val themeCategory: ZenneTixCategoryEntity? = e.categories?.let { findCategoryByName(it, CATEGORIES_ID) }
            val themeMapped: SubcategoryModel? = themeCategory?.let { zenneTixCategoryDataMapper.map(it) }
            if (themeMapped != null) {
                categories = themeMapped.subcategories
            }
            // Without a dates category, both date lists stay empty.
            dateCategory?.let {
                groupCategories(
                    dates = it,
                    comingSoonCategories = comingSoonCategories,
                    onSaleCategories = onSaleCategories
                )
            }
        }

        return ZenneTixConfigurationModel(
            categories = categories,
            comingSoon = comingSoonCategories,
            onSaleNow = onSaleCategories
        )
    }

    /**
     * seperating subcategories into on sale and coming soon using [dateGroup]
     */
    private fun groupCategories(
        dates: ZenneTixCategoryEntity,
        comingSoonCategories: MutableList<ZenneTixDateModel>,
        onSaleCategories: MutableList<ZenneTixDateModel>
    ) {
        // Results are appended to the lists the caller passes in rather than returned.
        if (CollectionUtils.isNullOrEmpty(dates.subcategories)) return
        Stream.of(dates.subcategories.orEmpty())
            .groupBy { it.dateGroup }
            .forEach { entry ->
                val dateGroup = entry.key
                val dateCategories = entry.value
                // Unlike the id lookup, dateGroup is matched exactly and case-sensitively, so
                // "comingsoon" or a null group is silently dropped. Within one group the source
                // order is kept.
                when (dateGroup) {
                    DATE_COMINGSOON -> {
                        dateCategories.forEach { dateCategory ->
                            comingSoonCategories.add(zenneTixDateDataMapper.map(dateCategory))
                        }
                    }

                    DATE_ONSALENOW -> {
                        dateCategories.forEach { dateCategory ->
                            onSaleCategories.add(zenneTixDateDataMapper.map(dateCategory))
                        }
                    }
                }
            }
    }

    /**
     * Returns the first category whose id equals the searched name ignoring case (for example
     * "Themes" matches "themes"), or null if none does.
     */
    private fun findCategoryByName(categories: List<ZenneTixCategoryEntity>, categoryToSearch: String): ZenneTixCategoryEntity? {
        return Stream.of(categories)
            .filter { category -> category.id.equals(categoryToSearch, ignoreCase = true) }
            .findFirst()
            .orElse(null)
    }

    companion object {
        private const val DATE_COMINGSOON = "ComingSoon"
        private const val DATE_ONSALENOW = "OnSaleNow"
        private const val CATEGORIES_ID = "themes"
        private const val DATES_ID = "dates"
    }
}
