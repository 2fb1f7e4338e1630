/*
 * Loads or receives a CategoryViewModel, keeps its subcategories in an ordered list and drives a
 * MabeView through content states, title, tracking and navigation. initialize must run first,
 * because it stores the ids and type that loadCategories and onSubcategoryClick read later. It
 * either renders a supplied model at once or shows LOADING and asks ProductSearchInteractor for
 * one. A loaded model and a supplied model with a non-empty type both end in applyCategoryModel,
 * which fills the list the fragment's adapter shows and that row positions index into.
 */
package category.ui

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ProductSearchInteractor
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.CatalogRequest
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter.ContentState
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.CategoryViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.SubcategoryViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.CategoryViewMapper
import timber.log.Timber
import javax.inject.Inject

class CategoryPresenter @Inject constructor(
    view: MabeView,
    categoryInteractor: ProductSearchInteractor,
    private val categoryViewMapper: CategoryViewMapper
) : BasePresenter<MabeView, ProductSearchInteractor>(view, categoryInteractor) {

    private var catalogId: String? = null
    private var catalogVersionId: String? = null
    private var categoryId: String? = null
    /**
     * lateinit, so calling onSubcategoryClick before initialize throws.
     */
    private lateinit var categoryType: CategoryType
    /**
     * Taken from the model's type in applyCategoryModel and forwarded to the product list on a
     * leaf tap; it stays null until a model is applied.
     */
    private var selectionSource: String? = null
    private var availabilityNote = false

    /**
     * Row positions from the view index this list. applyCategoryModel only appends, so every path
     * clears the list before filling it.
     */
    private val subcategories = mutableListOf<SubcategoryViewModel>()

    enum class CategoryType {
        PRODUCT,
        RECIPE
    }

    fun initialize(
        catalogId: String?,
        catalogVersionId: String?,
        categoryId: String?,
        categoryType: CategoryType,
        categoryName: String,
        category: CategoryViewModel?
    ) {
        // A null id fails with IllegalArgumentException before any field is changed.
        requireNotNull(categoryId) { "No categoryId provided" }
        this.catalogId = catalogId
        this.catalogVersionId = catalogVersionId
        this.categoryId = categoryId
        this.categoryType = categoryType

        // A supplied model is shown without loading anything. It counts as content only when
        // its type (the selection source) is non-empty; otherwise the screen shows EMPTY.
        if (category != null) {
            subcategories.clear()

            if (CategoryType.PRODUCT == categoryType) {
                applyToView { categoryView ->
                    categoryView.showQuantityUpdate(
                        categoryName,
                        1
                    )
                }
            }
            // The supplied model's showAll sets the flag here; the fragment skips
            // setAvailabilityNote in this case.
            availabilityNote = category.showAll
            applyToView { categoryView -> categoryView.showError(categoryName) }

            if (TextFormatUtils.isNotNullOrEmpty(category.type)) {
                applyCategoryModel(category)
            } else {
                Timber.i(category.name)
                applyToView { categoryView -> categoryView.renderState(ContentState.EMPTY) }
            }
        } else {
            applyToView { categoryView -> categoryView.renderState(ContentState.LOADING) }
            loadCategories(categoryName)
        }
    }

    private fun loadCategories(categoryName: String) {
        subcategories.clear()

        // categoryId is non-null after initialize, so the empty fallback is only reached if reload
        // runs before it.
        val catalogRequest = CatalogRequest(catalogId, catalogVersionId, categoryId ?: "")

        // Passes three callbacks: success applies the model, failure shows EMPTY, and the last one
        // hands its argument to categoryViewMapper.map.
        interactor.loadSearchResults(
            catalogRequest,
            { category -> applyCategoryModel(category) },
            { throwable ->
                Timber.i(throwable.message)
                applyToView { categoryView -> categoryView.renderState(ContentState.EMPTY) }
                // reload passes an empty name, so a failed retry leaves the current title
                // untouched.
                if (categoryName.isNotEmpty()) {
                    applyToView { categoryView -> categoryView.showError(categoryName) }
                }
            },
            { showProgress -> categoryViewMapper.map(showProgress) }
        )
    }

    private fun applyCategoryModel(categoryViewModel: CategoryViewModel) {
        // A blank or whitespace-only name such as "  " keeps the title set earlier.
        if (categoryViewModel.name.trim().isNotEmpty()) {
            applyToView { categoryView -> categoryView.showError(categoryViewModel.name) }
        }
        selectionSource = categoryViewModel.type
        // Appends, so rows would repeat if the list had not been cleared first.
        subcategories.addAll(categoryViewModel.subcategories)
        applyToView { categoryView ->
            categoryView.renderState(ContentState.CONTENT)
            categoryView.showProductList(subcategories)
        }

        // The price hint is shown only when the model carries a proposition message.
        categoryViewModel.propositionMessage?.let { propositionMessageModel ->
            applyToView { categoryView ->
                categoryView.showPriceUpdate(propositionMessageModel.message, propositionMessageModel.quantity)
            }
        }
    }

    /**
     * position must lie in 0 until subcategories.size, otherwise IndexOutOfBoundsException. A row
     * with children opens a nested category and records a screen view by type, while a leaf opens
     * a product or recipe list. Each step is skipped when the subcategory's name is null.
     */
    fun onSubcategoryClick(position: Int) {
        val subcategory = subcategories[position]

        if (subcategory.hasSubcategories) {
            applyToView { categoryView ->
                val name = subcategory.name

                if (name != null) {
                    categoryView.showSortedResults(
                        subcategory.id,
                        name,
                        categoryType
                    )
                }
            }
            if (CategoryType.RECIPE == categoryType) {
                applyToView { categoryView ->
                    val name = subcategory.name

                    if (name != null) {
                        categoryView.showMessage(name)
                    }
                }
            }
            if (CategoryType.PRODUCT == categoryType) {
                applyToView { categoryView ->
                    val name = subcategory.name

                    if (name != null) {
                        categoryView.showQuantityUpdate(name, 2)
                    }
                }
            }
        } else {
            if (CategoryType.PRODUCT == categoryType) {
                applyToView { categoryView ->
                    val name = subcategory.name

                    if (name != null) {
                        categoryView.showProductDetails(
                            subcategory.id,
                            name,
                            selectionSource,
                            availabilityNote
                        )
                    }
                }
            } else if (CategoryType.RECIPE == categoryType) {
                applyToView { categoryView ->
                    val name = subcategory.name

                    if (name != null) {
                        categoryView.showSuccess(subcategory.id, name)
                    }
                }
            }
        }
    }

    fun reload() {
        // Reuses the ids stored by initialize; loadCategories clears the list first, so a retry
        // does not double the rows.
        loadCategories("")
    }

    fun setAvailabilityNote(availabilityNote: Boolean) {
        // Only called by the fragment when no shared model was supplied.
        this.availabilityNote = availabilityNote
    }

}
