/*
 * Maps a subcategory model to a view model holding its id, its name and a flag for whether it has
 * children.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper

import androidx.annotation.NonNull
import app.store2.SubcategoryModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.SubcategoryViewModel
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils
import javax.inject.Inject

class SubcategoryViewMapper @Inject constructor() : Mapper<SubcategoryModel, SubcategoryViewModel>() {
    @NonNull
    override fun map(d: SubcategoryModel): SubcategoryViewModel {
        // The third argument is true only when the subcategories list has entries, so an empty
        // list gives false.
        return SubcategoryViewModel(
            d.id, d.name,
            CollectionUtils.isNotEmpty(d.subcategories)
        )
    }
}
