package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView
import searchmodel.SearchLocation
import searchmodel.SearchSuggestion

/**
 * What [PerformSearchPresenter] asks of the search screen. Tab indices: 0 products, 1 recipes,
 * 2 stores.
 */
interface PerformSearchView : BaseView {

    fun focusSearchView()

    fun focusSearchIfAllowed()

    fun setSearchHint(tab: Int)

    fun updateTab(index: Int)

    fun setCurrentTab(index: Int)

    fun setSearchText(term: String)

    fun setSearchViewEnabled(enabled: Boolean)

    fun resetTab(index: Int)

    fun refreshTab(index: Int)

    fun hideCancelButton()

    /** Shows the note that availability in the stores may differ. */
    fun showInfoMessage()

    /** Empties the suggestion lists of every tab. */
    fun clearSuggestions()

    /** Leaves the search screen. */
    fun onCloseRequested()

    fun setSuggestions(index: Int, suggestions: List<SearchSuggestion>)

    fun clearSearchFocus()

    fun setTabsHidden(hidden: Boolean)

    fun setTabQuery(index: Int, query: String)

    fun clearTabSelection(currentTab: Int)

    fun announceSuggestions()

    fun navigateToProductList(term: String)

    fun navigateToRecipeList(term: String)

    fun navigateToStores(location: SearchLocation, title: String, productId: String)

    fun navigateToStoreDetails(storeId: String)
}
