package category.ui

import app.screens.mvp.StoreStateView
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.SubcategoryViewModel

/**
 * The category screen as CategoryPresenter sees it. renderState comes from [StoreStateView].
 */
interface MabeView : StoreStateView {
    /** Sets the toolbar title (the category name). */
    fun showError(title: String)

    fun showProductList(subcategories: List<SubcategoryViewModel>)

    /** Shows the proposition message followed by its quantity. */
    fun showPriceUpdate(message: String, minUpdates: Int)

    /** Opens a deeper category level. */
    fun showSortedResults(id: String, subcategoryName: String, categoryType: CategoryPresenter.CategoryType)

    /** Tracks a recipe subcategory screen. */
    fun showMessage(listId: String)

    /** Tracks a product subcategory screen at the given level. */
    fun showQuantityUpdate(listId: String, subcategoryType: Int)

    /** Opens the product list of a leaf category. */
    fun showProductDetails(id: String, name: String, selectionSource: String?, availabilityNote: Boolean)

    /** Opens the recipe list of a leaf category. */
    fun showSuccess(id: String, name: String)
}
