/*
 * Lists the calls SearchTabPresenter makes on one search tab. These cover loading and consent
 * state, the near-me button, which child page shows, suggestions, recent searches, no-result and
 * server-error states, store and location selection, the location permission, the two popups and
 * accessibility per tab type.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.tabs

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.tabs.SearchTabPresenter.TabType
import searchmodel.RecentSearch
import searchmodel.SearchLocation
import searchmodel.SearchSuggestion

/**
 * What [SearchTabPresenter] asks of one search tab (products, recipes or stores).
 */
interface SearchTabView : BaseView {

    fun hideLoading()

    /** Hides the consent row once the store locator has consent. */
    fun hideConsent()

    fun setNearMeVisible(visible: Boolean)

    fun showChildPage(childPageIndex: Int)

    fun showQueryLabel(query: String)

    fun showSuggestionList(suggestions: List<SearchSuggestion>)

    fun showNoResults(tabType: TabType, currentQuery: String)

    fun showRecentSearches(items: List<RecentSearch>)

    fun showServerError()

    fun openAppSettings()

    /**
     * The order is address, then name, then id. All three are Strings, so swapped arguments still
     * compile.
     */
    fun showFavouriteStore(storeAddress: String, storeName: String, storeId: String)

    fun onRecentModelSelected(model: SearchLocation)

    fun onStoreSelected(storeId: String)

    fun onSearchReloadRequested()

    fun onSearchFocusChanged(isFocused: Boolean)

    fun requestLocationPermission()

    fun hideNearMeButton()

    fun showHealthyPopup()

    fun showUnhealthyPopup()

    fun updateTabAccessibility(tabType: TabType)
}
