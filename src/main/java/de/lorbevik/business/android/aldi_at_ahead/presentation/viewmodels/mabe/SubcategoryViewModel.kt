package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe

/**
 * A subcategory entry of a category page or of the special-buys tile list. An entry without
 * subcategories of its own is a leaf and opens its product list directly.
 */
data class SubcategoryViewModel(
    val id: String,
    val name: String?,
    val hasSubcategories: Boolean
) {
    /** The category code used to open the entry: the id. */
    val code: String
        get() = id

    val isLeaf: Boolean
        get() = !hasSubcategories
}
