/*
 * Decides which child page a search tab's view shows and feeds it recent searches, suggestions,
 * the favourite store and health-check popups. The tab kind from setTabType, the page to return
 * to, the locator flag and the last query are held between calls and read by later ones. Recent
 * searches and the favourite store arrive through the interactor's callbacks, which then pick the
 * page. The store tab differs throughout: it reapplies the locator state on resume and view-ready,
 * loads the favourite store, and shows its own pages for a disabled locator and for empty results.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.tabs

import app.usecase.GetPreferenceFlagUseCase
import app.usecase.GetDeliveryInfoUseCase
import app.usecase2.TopSearchesUseCase

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.AppStartupInteractor
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils

import searchmodel.SearchLocation
import searchmodel.RecentSearch
import searchmodel.SearchSuggestion

import javax.inject.Inject

/**
 * These values go to the view's showChildPage, and pendingPage holds one of them as the page the
 * tab returns to when the view is ready again.
 */
private const val CHILD_PAGE_SUGGESTIONS = 0
private const val CHILD_PAGE_NO_LOCATION = 1
private const val CHILD_PAGE_QUERY = 2
private const val CHILD_PAGE_SUGGESTIONS_LIST = 3
private const val CHILD_PAGE_NONE = 4
private const val CHILD_PAGE_NO_LOCATION_ENABLED = 5

class SearchTabPresenter
    @Inject
    constructor(
        view: SearchTabView,
        interactor: AppStartupInteractor,
        private val tracker: SearchTabTracker,
        private val getRecentSearch: TopSearchesUseCase,
        private val getUserFavouriteStore: GetDeliveryInfoUseCase,
        private val recentSearchViewMapper: RecentSearchViewMapper,
        private val checkStoreLocatorTrackingEnabled: GetPreferenceFlagUseCase,
    ) : BasePresenter<SearchTabView, AppStartupInteractor>(view, interactor) {
        enum class TabType {
            PRODUCT, RECIPE, STORE;

            companion object {
                /**
                 * Out-of-range indexes fall back to the default, so fromIndex(2, PRODUCT) gives
                 * STORE but fromIndex(3, PRODUCT) or fromIndex(-1, PRODUCT) gives PRODUCT.
                 */
                fun fromIndex(
                    index: Int,
                    defaultTabType: TabType,
                ): TabType = if (index in values().indices) values()[index] else defaultTabType
            }
        }

        // Until setTabType runs, the methods that check isInitialized do nothing; onResume reads
        // it without that check, so setTabType must come first.
        private lateinit var tabType: TabType
        private var pendingPage = 0
        // updateLocatorEnabled only stores this flag, and the view catches up on the next
        // applyLocatorState call.
        private var locatorEnabled = false
        // Kept so that an empty store result can name the query in the no-results message.
        private var query = ""

        private fun showFirstPage() {
            pendingPage = CHILD_PAGE_NO_LOCATION
            showPage(CHILD_PAGE_NO_LOCATION)
        }

        // The store tab shows the locator-disabled page instead while the locator is off.
        private fun showPage(page: Int) {
            if (::tabType.isInitialized) {
                applyToView {
                    var pageToShow = page
                    // With the locator off, the store tab shows the locator-disabled page whatever
                    // was asked; for example, onSearchFailed's page 4 still shows as page 5.
                    if (tabType == TabType.STORE && !locatorEnabled) {
                        it.hideLoading()
                        pageToShow = CHILD_PAGE_NO_LOCATION_ENABLED
                    }
                    it.showChildPage(pageToShow)
                }
            }
        }

        private fun onRecentSearches(recentSearches: List<RecentSearch>) {
            // An empty list leaves the view and pendingPage as they were.
            if (CollectionUtils.isNotEmpty(recentSearches)) {
                pendingPage = CHILD_PAGE_NO_LOCATION
                applyToView { it.showRecentSearches(recentSearches) }
                showPage(pendingPage)
            }
        }

        private fun setLocatorEnabled(enabled: Boolean) {
            locatorEnabled = enabled
            applyToView {
                it.onSearchFocusChanged(enabled)
                it.setNearMeVisible(enabled)
            }
            // Both branches also set pendingPage, so onViewReady sees the page that belongs to the
            // current locator state.
            if (!enabled) {
                pendingPage = CHILD_PAGE_NO_LOCATION_ENABLED
                showPage(CHILD_PAGE_NO_LOCATION_ENABLED)
            } else {
                applyToView { it.hideConsent() }
                showFirstPage()
            }
        }

        private fun loadSuggestions() {
            if (::tabType.isInitialized) {
                // The tab's ordinal (0, 1 or 2) is the use-case parameter, results are mapped to
                // view models first, and errors are ignored.
                interactor.executeParamSingleMapped(getRecentSearch, tabType.ordinal, { recentSearch ->
                    onRecentSearches(recentSearch)
                }, {}, { recentSearchViewMapper.map(it) })
            }
        }

        private fun observeStore() {
            interactor.executeSingle(getUserFavouriteStore, { store ->
                applyToView { view ->
                    view.showFavouriteStore(
                        store.storeAddress,
                        store.storeName,
                        store.storeId,
                    )
                }
            }, {
                // On failure the view still gets a call, with empty address, name and id.
                applyToView { view ->
                    view.showFavouriteStore("", "", "")
                }
            })
        }

        fun onSearchFailed() {
            applyToView { it.showServerError() }
            showPage(CHILD_PAGE_NONE)
        }

        fun onTabSelected() {
            if (::tabType.isInitialized) {
                if (tabType == TabType.STORE) {
                    pendingPage = CHILD_PAGE_NO_LOCATION
                    showPage(CHILD_PAGE_NO_LOCATION)
                } else {
                    pendingPage = CHILD_PAGE_SUGGESTIONS
                    showPage(CHILD_PAGE_SUGGESTIONS)
                }
                loadSuggestions()
            }
        }

        fun onStoreSelected(storeId: String) {
            applyToView { it.onStoreSelected(storeId) }
        }

        fun onPageReset() {
            pendingPage = CHILD_PAGE_SUGGESTIONS
            showPage(CHILD_PAGE_SUGGESTIONS)
        }

        fun onLocationSelected(
            latitude: Double,
            longitude: Double,
            name: String,
        ) {
            applyToView { it.onRecentModelSelected(SearchLocation(longitude, latitude, name)) }
        }

        fun onLocationCleared() {
            tracker.trackLocationCleared()
            applyToView { it.requestLocationPermission() }
        }

        fun setTabType(tabType: TabType) {
            this.tabType = tabType
            applyToView { it.updateTabAccessibility(this.tabType) }
            if (tabType == TabType.STORE) {
                applyToView { it.hideNearMeButton() }
                applyLocatorState()
            }
        }

        fun onResume() {
            if (tabType == TabType.STORE) {
                applyLocatorState()
                observeStore()
            }
        }

        fun onSuggestionsLoaded(suggestions: List<SearchSuggestion>) {
            applyToView { it.showSuggestionList(suggestions) }
            if (::tabType.isInitialized) {
                // The view always gets the list first; then an empty list sends the store tab to
                // no-results (page 4) and other tabs back to page 0, while a non-empty list
                // switches to page 3 only if it is not already pending.
                if (suggestions.isEmpty()) {
                    if (tabType == TabType.STORE) {
                        applyToView { view -> view.showNoResults(tabType, query) }
                        pendingPage = CHILD_PAGE_NONE
                        showPage(CHILD_PAGE_NONE)
                    } else {
                        pendingPage = CHILD_PAGE_SUGGESTIONS
                        showPage(CHILD_PAGE_SUGGESTIONS)
                    }
                } else if (pendingPage != CHILD_PAGE_SUGGESTIONS_LIST) {
                    pendingPage = CHILD_PAGE_SUGGESTIONS_LIST
                    showPage(CHILD_PAGE_SUGGESTIONS_LIST)
                }
            }
        }

        fun onQueryChanged(query: String) {
            this.query = query
            // Once the suggestions list is pending, query changes leave it in place; pendingPage
            // is not changed here, so the query page is not restored after onViewReady.
            if (pendingPage != CHILD_PAGE_SUGGESTIONS_LIST) {
                applyToView { it.showQueryLabel(query) }
                showPage(CHILD_PAGE_QUERY)
            }
        }

        fun onViewReady() {
            if (::tabType.isInitialized) {
                if (tabType == TabType.STORE) {
                    // applyLocatorState overwrites pendingPage with 5 or 1, so the earlier value
                    // is saved here.
                    val savedPage = pendingPage
                    applyLocatorState()
                    // Example: saved 3 with the locator on gives pendingPage 3, and page 3 is
                    // shown; with the locator off, pendingPage stays 5.
                    if (locatorEnabled && savedPage != CHILD_PAGE_NO_LOCATION_ENABLED) pendingPage = savedPage
                    when (pendingPage) {
                        // Pages 0 and 1 both lead to the first page plus a fresh load of recent
                        // searches.
                        CHILD_PAGE_NO_LOCATION, CHILD_PAGE_SUGGESTIONS -> {
                            showFirstPage()
                            loadSuggestions()
                        }

                        else -> showPage(pendingPage)
                    }
                    observeStore()
                } else {
                    if (pendingPage == CHILD_PAGE_SUGGESTIONS) {
                        loadSuggestions()
                    } else {
                        showPage(pendingPage)
                    }
                }
            }
        }

        // Reapplies the stored flag so that the view, pendingPage and shown page match it again.
        private fun applyLocatorState() {
            setLocatorEnabled(locatorEnabled)
        }

        fun updateLocatorEnabled(enabled: Boolean) {
            locatorEnabled = enabled
        }

        // The popup follows the healthy flag, and a failed check is treated like a failed search.
        fun loadHealthCheck() {
            interactor.checkHybrisHealthy({ healthCheckEntity ->
                if (healthCheckEntity.hybrisIsHealthy) {
                    applyToView { it.showHealthyPopup() }
                } else {
                    applyToView { it.showUnhealthyPopup() }
                }
            }, {
                onSearchFailed()
            })
        }

        fun onTabRefresh() {
            applyToView { it.onSearchReloadRequested() }
        }

        fun onNoInternet() {
            applyToView { it.openAppSettings() }
        }
    }
