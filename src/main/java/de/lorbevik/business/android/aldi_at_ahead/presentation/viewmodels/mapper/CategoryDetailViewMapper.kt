/*
 * Builds the category detail view model from a configuration model. The categories go through the
 * subcategory mapper, and both the coming-soon and on-sale-now lists go through the date-label
 * mapper. The three mapped lists are then bundled into one view model.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper

import androidx.annotation.NonNull
import zennetix.ZenneTixConfigurationModel
import viewmodels.ZenneTixConfigurationViewModel
import javax.inject.Inject

class CategoryDetailViewMapper @Inject constructor(
    @NonNull private val subcategoryViewMapper: SubcategoryViewMapper,
    @NonNull private val specialBuyDateViewMapper: DateLabelMapper
) : Mapper<ZenneTixConfigurationModel, ZenneTixConfigurationViewModel>() {
    @NonNull
    override fun map(d: ZenneTixConfigurationModel): ZenneTixConfigurationViewModel {
        val categories = subcategoryViewMapper.mapList(d.categories)
        val comingSoon = specialBuyDateViewMapper.mapList(d.comingSoon)
        val onSaleNow = specialBuyDateViewMapper.mapList(d.onSaleNow)
        return ZenneTixConfigurationViewModel(categories, comingSoon, onSaleNow)
    }
}
