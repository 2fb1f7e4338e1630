/*
 * Immutable category data with an optional timestamp and message, nesting its subcategories as a
 * list of SubcategoryModel.
 */
package app.store2

import catalog.PropositionMessage

data class CategoryModel(
    val type: String,
    val id: String,
    val lastModified: String?,
    val name: String,
    val url: String,
    val propositionMessage: PropositionMessage?,
    val subcategories: List<SubcategoryModel>
)
