/*
 * Forwards the sorting screen's events to its SortingView through applyToView and holds no state
 * of its own. loadSortOptions passes the list straight to showItems, and selectSortOption reports
 * the choice before tracking its code. Cancel and close both end in clearSelection.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.sorting

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.AppStartupInteractor
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ProductTag
import javax.inject.Inject

class SortingItemsPresenter @Inject constructor(sortingItemsView: SortingView,
                                                defaultInteractor: AppStartupInteractor) :
    BasePresenter<SortingView, AppStartupInteractor>(sortingItemsView, defaultInteractor) {

    fun loadSortOptions(sortOptionModels: List<ProductTag>) {
        applyToView { sortingItemsView ->
            sortingItemsView.showItems(sortOptionModels)
        }
    }

    fun selectSortOption(selectedOption: ProductTag) {
        applyToView { sortingItemsView ->
            sortingItemsView.showSelectedItem(selectedOption)
            // The result is set and finish() called before this runs. The tracked value is the
            // option's code, not a display name.
            sortingItemsView.showSortLabel(selectedOption.code)
        }
    }

    fun cancelSelection() {
        applyToView { sortingItemsView ->
            sortingItemsView.clearSelection()
        }
    }

    /**
     * The background tap uses this path and onRefresh uses cancelSelection, so both give
     * RESULT_CANCELED.
     */
    fun closeSelection() {
        cancelSelection()
    }
}
