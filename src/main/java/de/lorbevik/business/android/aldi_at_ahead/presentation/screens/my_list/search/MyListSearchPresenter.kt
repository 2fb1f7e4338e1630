/*
 * Drives a product search screen: the typed text is sent to the interactor for up to 10
 * suggestions, which are shown with a free-text entry first and with favourite flags set from a
 * locally kept list of codes. Toggling a suggestion takes one of two paths. When online, it
 * updates the favourite through the interactor. Otherwise it first loads category 1 to get counts,
 * then updates the guest list. Both paths then update the shared favourite-code list, refresh that
 * row on the view and report an add or a removal to the tracker.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.search

import app.config.RateAppData
import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.MyListSearchInteractor
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.WishlistType as SetFavouriteParams
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellViewModel
import rateapp.RateAppUtil
import javax.inject.Inject
import timber.log.Timber
import mylist.MyListSuggestionParameter
import suggestions.MyListSuggestionViewModel

class MyListSearchPresenter @Inject constructor(
    view: MyListSearchView,
    interactor: MyListSearchInteractor,
    private val suggestionViewMapper: MyListSuggestionViewMapper,
    private val tracker: SearchMessages,
    private val rateAppUtil: RateAppUtil
) : BasePresenter<MyListSearchView, MyListSearchInteractor>(view, interactor) {

    /**
     * Filled by addFavoriteCodes, changed by updateFavoriteCodes and read in showSearchSuggestions
     * to flag rows; as an ArrayList it can hold the same code more than once.
     */
    private val favoriteProductCodes = ArrayList<String>()
    private var currentSearchTerm = ""
    private var pendingSearchTerm: String = ""
    private var rateAppState: RateAppData? = null
    private var rateAppTimestamp: Long? = null

    /**
     * position is the row index that later callbacks use to refresh that row; on the non-online
     * branch progress is shown here because the category load runs before any update.
     */
    fun onProductToggled(
        position: Int,
        shouldAdd: Boolean,
        viewModel: MyListSuggestionViewModel
    ) {
        if (isOnline()) {
            addToCartAsync(shouldAdd, viewModel, position)
        } else {
            withView { setProgressVisible(true) }
            checkAndUpdateProduct(viewModel, shouldAdd, position)
        }
    }

    fun addFavoriteCodes(products: List<String>) {
        favoriteProductCodes.addAll(products)
    }

    /**
     * The request uses the trimmed term, but the free-text row and tracking get the term as typed.
     * On failure an empty list is shown, so only the free-text row appears before the error
     * dialog.
     */
    fun searchProducts(searchTerm: String) {
        withView { setProgressVisible(true) }
        interactor.getMyListSuggestions(
            MyListSuggestionParameter(
                searchTerm.trim(),
                10
            ),
            { it: List<MyListSuggestionViewModel> ->
                showSearchSuggestions(it as MutableList<MyListSuggestionViewModel>, searchTerm)
                // Counted after the free-text entry was added and untitled entries removed
                if (it.size > 1) {
                    // Example: one matching product plus the free-text row gives size 2 and is
                    // tracked as a real search; only the free-text row gives size 1 and is tracked
                    // as a null search.
                    tracker.onInternalSearchProducts(searchTerm, it.size)
                } else {
                    tracker.onNullSearch(searchTerm)
                }
            },
            {
                showCachedSuggestions(searchTerm, ArrayList())
                withView { showErrorDialog() }
            },
            { suggestionViewMapper.map(it) }
        )
    }

    /**
     * Runs only if connected. The sent product cell carries only code, type, title (empty when
     * null), image URL and availability, wrapped with the add or remove flag. The third callback
     * hides progress.
     */
    private fun addToCartAsync(
        shouldAdd: Boolean, viewModel: MyListSuggestionViewModel,
        position: Int
    ) {
        runIfConnected {
            withView { setProgressVisible(true) }
            val params = ProductCellViewModel(
                false, viewModel.code, viewModel.type, viewModel.title ?: "", viewModel.imageUrl,
                null, 0, viewModel.isAvailable, "", "", "",
                false, false, null, false, "", "", false, false, false
            )
            // A new entry has no list position yet, so 0 is sent.
            val setFavouriteParams = SetFavouriteParams(
                viewModel.code, 0, viewModel.type,
                shouldAdd, viewModel.title, params, 1, false, ""
            )
            interactor.updateFavourite(setFavouriteParams,
                {
                    updateFavoriteCodes(viewModel, shouldAdd)
                    withView { updateSuggestionEntry(position, viewModel) }
                    // Only an available product being added is tracked as added and selected;
                    // every other case, including adding an unavailable item, goes to the removal
                    // tracking.
                    if (viewModel.isAvailable && shouldAdd) {
                        withView {
                            onSuggestionUpdated(position, false, 0, 0)
                        }
                        // Free-text entries report their title; products report an empty string
                        // here.
                        tracker.onSuggestionAdded(
                            viewModel.code,
                            if (viewModel.type.equals("FREETEXT", true)) viewModel.title else ""
                        )
                        interactor.setSelection(listOf(viewModel.code))
                    } else {
                        // Free-text entries report an empty code; products report their own code.
                        tracker.onProductRemoved(
                            viewModel.type.equals("FREETEXT", true)
                                .let { if (it) "" else viewModel.code }, "myList:Search"
                        )
                    }
                },
                { handleError(it) },
                { withView { setProgressVisible(false) } })
        }
    }

    /**
     * For an add, the category's count and maxCount are passed on as lastSyncedQuantity and
     * uploadedQuantity. A null or unsuccessful result unchecks the row and falls back to
     * addToCartAsync with add set, which does nothing unless connected. A removal skips the load
     * and passes zero for both counts.
     */
    private fun checkAndUpdateProduct(
        viewModel: MyListSuggestionViewModel,
        shouldAdd: Boolean, position: Int
    ) {
        if (shouldAdd) {
            interactor.loadCategory(
                1,
                {
                    if (it != null && it.isSuccessful) {
                        updateProductQuantity(viewModel, shouldAdd, position, it.count, it.maxCount)
                    } else {
                        withView {
                            setProgressVisible(false)
                            onSuggestionChecked(position, false)
                        }
                        addToCartAsync(true, viewModel, position)
                    }
                },
                {
                    Timber.e(it)
                    withView {
                        setProgressVisible(false)
                        showErrorDialog()
                    }
                })
        } else {
            updateProductQuantity(viewModel, false, position, 0, 0)
        }
    }

    /**
     * Same bookkeeping as the online path after the guest list is updated, plus updateCartEntry on
     * an add; progress is hidden at the end of both success and error.
     */
    private fun updateProductQuantity(
        viewModel: MyListSuggestionViewModel,
        shouldAdd: Boolean, position: Int, lastSyncedQuantity: Int,
        uploadedQuantity: Int
    ) {
        interactor.updateGuestMyList(
            viewModel,
            {
                updateFavoriteCodes(viewModel, shouldAdd)
                withView { updateSuggestionEntry(position, viewModel) }
                if (shouldAdd) {
                    updateCartEntry()
                }
                if (viewModel.isAvailable && shouldAdd) {
                    withView {
                        onSuggestionUpdated(position, true, lastSyncedQuantity, uploadedQuantity)
                    }
                    tracker.onSuggestionAdded(
                        viewModel.code,
                        if (viewModel.type.equals("FREETEXT", true)) viewModel.title else ""
                    )
                    interactor.setSelection(listOf(viewModel.code))
                } else {
                    tracker.onProductRemoved(
                        viewModel.type.equals("FREETEXT", true)
                            .let { if (it) "" else viewModel.code }, "myList:Search"
                    )
                }
                withView { setProgressVisible(false) }
            },
            {
                Timber.e(it.message)
                withView { setProgressVisible(false) }
                withView { showErrorDialog() }
            }
        )
    }

    /**
     * Only a DISPLAY_RATE_APP_DIALOG result shows the rating dialog and triggers an interactor
     * refresh; any other result, or null, does nothing.
     */
    private fun updateCartEntry() {
        val lastUpdateAt = interactor.getLastUpdate()
        val rateAppResult: RateAppUtil.RateAppResult? = rateAppUtil.attemptToDisplayRateApp(
            rateAppState, lastUpdateAt, rateAppTimestamp,
            RateAppUtil.RateAppSource.PRODUCT_FAV
        )
        if (rateAppResult != null && rateAppResult == RateAppUtil.RateAppResult.DISPLAY_RATE_APP_DIALOG) {
            withView { showRatingDialog(false) }
            interactor.refresh()
        }
    }

    private fun showCachedSuggestions(
        searchTerm: String?,
        cachedResult: MutableList<MyListSuggestionViewModel>
    ) {
        // The given list is changed in place: the free-text row is inserted and untitled entries
        // are dropped.
        showSearchSuggestions(cachedResult, searchTerm)
    }

    private fun showSearchSuggestions(
        myListResponseModel: MutableList<MyListSuggestionViewModel>,
        searchTerm: String?
    ) {
        // The raw search term is always offered first as a free-text entry
        myListResponseModel.add(
            0,
            MyListSuggestionViewModel(
                String.format("%s", 0),
                searchTerm, "", "FREETEXT", false, -1
            )
        )
        // Runs after the insert, so the free-text row, whose code is the string "0", is dropped
        // too when searchTerm is null.
        myListResponseModel.removeIf { it.title == null }
        // Only sets the flag, never clears it. Each row costs a linear lookup in the code list.
        Stream.of(myListResponseModel).forEach {
            if (favoriteProductCodes.contains(it.code)) {
                it.setFavourite(true)
            }
        }
        withView {
            setProgressVisible(false)
            showSuggestions(myListResponseModel)
        }
    }

    private fun updateFavoriteCodes(
        viewModel: MyListSuggestionViewModel,
        shouldAdd: Boolean
    ) {
        // Only PRODUCT entries (case-insensitive) change the list, so toggled free-text rows are
        // never re-flagged on later searches.
        if (viewModel.type.equals("PRODUCT", true)) {
            if (shouldAdd) {
                favoriteProductCodes.add(viewModel.code)
            } else {
                favoriteProductCodes.remove(viewModel.code)
            }
        }
    }

    /** Runs the action on the view while one is attached. */
    private inline fun withView(crossinline action: MyListSearchView.() -> Unit) {
        // crossinline is needed because action is invoked inside the lambda passed to applyToView,
        // not directly in this function body.
        applyToView { it.action() }
    }
}
