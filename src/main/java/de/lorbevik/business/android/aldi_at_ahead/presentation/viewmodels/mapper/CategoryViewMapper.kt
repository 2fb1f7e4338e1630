/*
 * Converts a CategoryModel into a CategoryViewModel. It copies type, id, name and url directly and
 * hands subcategories and the optional proposition message to their own mappers.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.CategoryViewModel
import app.store2.CategoryModel
import javax.inject.Inject

class CategoryViewMapper @Inject constructor(
    private val subcategoryViewMapper: SubcategoryViewMapper,
    private val propositionMessageViewMapper: PropositionMessageViewMapper
) : Mapper<CategoryModel, CategoryViewModel>() {

    override fun map(categoryModel: CategoryModel): CategoryViewModel {
        // Each subcategory is converted by SubcategoryViewMapper through mapList.
        val subcategories = subcategoryViewMapper.mapList(categoryModel.subcategories)
        // A null proposition message stays null and its mapper is not called; otherwise
        // PropositionMessageViewMapper converts it.
        val propositionMessage = categoryModel.propositionMessage?.let { propositionMessageMapper ->
            propositionMessageViewMapper.map(propositionMessageMapper)
        }
        return CategoryViewModel(
            categoryModel.type,
            categoryModel.id,
            categoryModel.name,
            categoryModel.url,
            subcategories,
            propositionMessage
        )
    }
}
