/*
 * Shows one level of a category tree as a list of subcategories and turns each presenter callback
 * into a navigation step or a screen-view event. The companion factories pack the arguments, and
 * onContentRendered reads them back and hands them to CategoryPresenter.initialize together with a
 * CategoryViewModel kept in a companion-level field. The presenter then calls back into the show*
 * methods. Tapping a row sends its position to the presenter, which opens a nested
 * CategoryFragment, a product list or a recipe list.
 */
package category.ui

import analytics2.AnalyticsTracker
import android.os.Bundle
import android.view.View
import app.databinding.FragmentCategoryBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page.CatalogRecipeListFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.BaseViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ToolbarViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.CategoryViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.SubcategoryViewModel
import de.lorbevik.business.android.aldi_hu.R
import productlist.CatalogProductListFragment
import subcategory.SubcategoryAdapter
import java.util.Locale
import javax.inject.Inject

class CategoryFragment : HiltBaseFragment<FragmentCategoryBinding>(), MabeView {

    @Inject
    override lateinit var presenter: CategoryPresenter

    /**
     * Only assigned in bindBinding; because it is lateinit, any method that reads it before then
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var categoryBinding: FragmentCategoryBinding

    @Inject
    lateinit var navigationHelper: AnalyticsTracker

    private lateinit var subcategoryAdapter: SubcategoryAdapter
    /**
     * Availability flag handed on to child screens; it is filled from the arguments in
     * onContentRendered or from the shared model in showSortedResults.
     */
    private var availabilityNote = false

    companion object {

        private const val ARGUMENT_CATALOG_ID = "ARGUMENT_CATALOG_ID"
        private const val ARGUMENT_CATALOG_VERSION_ID = "ARGUMENT_CATALOG_VERSION_ID"
        private const val ARGUMENT_CATEGORY_ID = "ARGUMENT_CATEGORY_ID"
        private const val ARGUMENT_CATEGORY_TYPE = "ARGUMENT_CATEGORY_TYPE"
        private const val ARGUMENT_CATEGORY_NAME = "ARGUMENT_CATEGORY_NAME"
        private const val ARGUMENT_AVAILABILITY_NOTE = "ARGUMENT_AVAILABILITY_NOTE"

        /**
         * The category type travels as its ordinal, so RECIPE is stored as 1 and read back in
         * onContentRendered. The model is not put into the Bundle but into the companion field, so
         * every instance shares it and the next factory call replaces it, even with null.
         */
        fun newInstance(
            catalogId: String?,
            catalogVersionId: String?,
            categoryId: String,
            categoryType: CategoryPresenter.CategoryType,
            categoryName: String,
            categoryViewModel: CategoryViewModel?
        ): CategoryFragment {
            val fragment = CategoryFragment()
            val args = Bundle()
            args.putString(ARGUMENT_CATALOG_ID, catalogId)
            args.putString(ARGUMENT_CATALOG_VERSION_ID, catalogVersionId)
            args.putString(ARGUMENT_CATEGORY_ID, categoryId)
            args.putInt(ARGUMENT_CATEGORY_TYPE, categoryType.ordinal)
            args.putString(ARGUMENT_CATEGORY_NAME, categoryName)
            fragment.arguments = args
            setCallback(categoryViewModel)

            return fragment
        }

        /**
         * Same as newInstance plus the availability flag, which onContentRendered reads with a
         * default of false when the key is absent.
         */
        fun newInstanceWithAvailability(
            catalogId: String?,
            catalogVersionId: String?,
            categoryId: String,
            categoryType: CategoryPresenter.CategoryType,
            categoryName: String,
            categoryViewModel: CategoryViewModel?,
            availabilityNote: Boolean
        ): CategoryFragment {
            val fragment = CategoryFragment()
            val args = Bundle()
            args.putString(ARGUMENT_CATALOG_ID, catalogId)
            args.putString(ARGUMENT_CATALOG_VERSION_ID, catalogVersionId)
            args.putString(ARGUMENT_CATEGORY_ID, categoryId)
            args.putInt(ARGUMENT_CATEGORY_TYPE, categoryType.ordinal)
            args.putString(ARGUMENT_CATEGORY_NAME, categoryName)
            args.putBoolean(ARGUMENT_AVAILABILITY_NOTE, availabilityNote)
            fragment.arguments = args
            setCallback(categoryViewModel)

            return fragment
        }

        fun setCallback(categoryViewModel: CategoryViewModel?) {
            sharedCategory = categoryViewModel
        }

        /**
         * Held in the companion, not per instance, so it outlives any one fragment and is not
         * restored from the Bundle.
         */
        private var sharedCategory: CategoryViewModel? = null
    }

    override fun getLayoutResId(): Int = R.layout.fragment_category

    /**
     * Builds the server-error state with a title, a description and a try-again button. The
     * adapter's click lambda forwards the row position to presenter.onSubcategoryClick, which
     * indexes the presenter's own list; this works because showProductList hands that same list to
     * the adapter.
     */
    override fun initViewFlipper() {
        super.initViewFlipper()
        setStatusBarColor2(R.color.white, true)

        val viewModel = BaseViewModel.builder()
            .title(getString(R.string.servererror_title_label))
            .description(getString(R.string.servererror_description_label))
            .button(getString(R.string.servererror_tryagain_button))
            .build()

        bindViewModel(viewModel)

        subcategoryAdapter = SubcategoryAdapter { presenter.onSubcategoryClick(it) }
        categoryBinding.subcategoryList.setAdapter(subcategoryAdapter)
        categoryBinding.subcategoryList.setHasFixedSize(true)
    }

    override fun showPriceUpdate(message: String, minUpdates: Int) {
        // Message and count are joined with no separator, so "Left: " and 5 give "Left: 5"; the
        // default locale decides how the digits are written.
        val text = String.format(Locale.getDefault(), "%s%d", message, minUpdates)
        categoryBinding.priceUpdate.text = text
        categoryBinding.priceUpdate.visibility = View.VISIBLE
    }

    override fun bindBinding(binding: FragmentCategoryBinding) {
        this.categoryBinding = binding
    }

    override fun onResumeReload() {
        super.onResumeReload()
        setStatusBarColor2(R.color.white, true)
    }

    override fun onDataRefreshed() {
        super.onDataRefreshed()
        setStatusBarColor2(R.color.white, true)
    }

    override fun showMessage(listId: String) {
        // Records a recipe screen view named after the tapped subcategory, e.g. "Pasta" gives
        // "Recipe_SubCategory_2_Pasta".
        val screenName = String.format("%s%s", "Recipe_SubCategory_2_", listId)
        trackScreenView(screenName, "Recipe_Category_Overview", "")
    }

    override fun showQuantityUpdate(listId: String, subcategoryType: Int) {
        // Type 1 comes from initialize for a supplied model and type 2 from a row tap. Any other
        // value leaves the bare name, e.g. "Milk" with 3 tracks just "Milk".
        var screenName = String.format("%s%s", "", listId)
        when (subcategoryType) {
            1 -> {
                screenName = String.format("%s%s", "Product_SubCategory_1_", listId)
            }
            2 -> {
                screenName = String.format("%s%s", "Product_SubCategory_2_", listId)
            }
        }
        trackScreenView(screenName, "Product_Category_Overview", "")
    }

    override fun showProductDetails(
        id: String,
        name: String,
        selectionSource: String?,
        availabilityNote: Boolean
    ) {
        // Opens the product list for a leaf subcategory, passing on the selection source and
        // availability flag held by the presenter.
        pushFragmentWithDelay(
            CatalogProductListFragment.newInstance(
                id,
                name,
                selectionSource,
                availabilityNote,""
            ),
            "TAG"
        )
    }

    override fun showSortedResults(
        id: String,
        subcategoryName: String,
        categoryType: CategoryPresenter.CategoryType
    ) {
        // Reads the shared model before building the child, because newInstanceWithAvailability
        // passes null and clears the companion field. Without a shared model the flag keeps the
        // value read from this fragment's own arguments.
        if (sharedCategory != null) {
            availabilityNote = sharedCategory!!.showAll
        }
        // The child gets no catalog ids, and the shared field is now null, so its presenter shows
        // LOADING and requests its subcategories through the interactor.
        val fragment = newInstanceWithAvailability(
            null, null, id,
            categoryType, subcategoryName, null, availabilityNote
        )
        pushFragmentWithDelay(fragment, "TAG")
    }

    override fun showError(title: String) {
        // Sets the toolbar title to the given category name with a back-arrow icon.
        setupToolbar(ToolbarViewModel.builder()
            .title(title)
            .icon(
                R.drawable.ic_arrow_left,
                getString(R.string.accessibility_back_button)
            ).build()
        )
    }

    override fun onResume() {
        super.onResume()
        setStatusBarColor2(R.color.white, true)
    }

    override fun showSuccess(id: String, name: String) {
        val fragment = CatalogRecipeListFragment.newInstance(id, name, "")
        pushFragmentWithDelay(fragment, "TAG")
    }

    override fun showProductList(subcategories: List<SubcategoryViewModel>) {
        subcategoryAdapter.setSubcategories(subcategories)
        refreshToolbar()
    }

    override fun onContentRendered() {
        var catalogId: String?
        var catalogVersionId: String?
        var categoryId: String?
        var categoryType: CategoryPresenter.CategoryType
        var categoryName: String

        // Without arguments every value falls back to null, PRODUCT or empty, and
        // presenter.initialize then throws because categoryId is null.
        if (arguments != null) {
            catalogId = arguments!!.getString(ARGUMENT_CATALOG_ID)
            catalogVersionId = arguments!!.getString(ARGUMENT_CATALOG_VERSION_ID)
            categoryId = arguments!!.getString(ARGUMENT_CATEGORY_ID)
            val index =
                arguments!!.getInt(ARGUMENT_CATEGORY_TYPE, CategoryPresenter.CategoryType.PRODUCT.ordinal)
            // A missing key yields PRODUCT's ordinal; an index outside the enum range would throw
            // here.
            categoryType = CategoryPresenter.CategoryType.entries[index]
            categoryName = arguments!!.getString(ARGUMENT_CATEGORY_NAME, "")
            availabilityNote = arguments!!.getBoolean(ARGUMENT_AVAILABILITY_NOTE, false)
        } else {
            catalogId = null
            catalogVersionId = null
            categoryId = null
            categoryType = CategoryPresenter.CategoryType.PRODUCT
            categoryName = ""
        }

        presenter.initialize(
            catalogId,
            catalogVersionId,
            categoryId,
            categoryType,
            categoryName,
            sharedCategory
        )

        // With a shared model the presenter already took the flag from its showAll, so the
        // argument value is only applied when no model was supplied.
        if (sharedCategory == null && this::presenter.isInitialized) {
            presenter.setAvailabilityNote(availabilityNote)
        }
    }

    override fun onStateRetry() {
        // Reloads with an empty category name, so a failed retry shows the empty state without
        // changing the toolbar title.
        presenter.reload()
    }

}
