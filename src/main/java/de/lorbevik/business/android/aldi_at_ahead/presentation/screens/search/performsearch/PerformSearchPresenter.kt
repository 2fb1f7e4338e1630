/*
 * Drives the search screen for three tabs (product, recipe and store) by keeping the current tab
 * in searchType and turning view events into use-case calls through the interactor. Typed text of
 * three or more characters is sent to the suggestion use case, or for the store tab to the store
 * search use case. Results come back through mapped callbacks that update the view and the
 * tracker. A failed request saves a Runnable that retryPendingSearch replays later. Choosing a
 * suggestion, a recent search or a submitted query saves it as a recent search and then navigates
 * to a product list, a recipe list or a resolved store location. initialize must run before the
 * other handlers, because searchType stays -1 until it does.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch

import android.text.InputFilter
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.AppStartupInteractor
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.AddRecentSearchParameter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ContentType
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils
import app.usecase2.PlaceDetailsUseCase
import app.usecase2.ProductAvailabilityUseCase
import app.usecase2.SearchResultsUseCase
import app.usecase2.SearchSuggestionsUseCase
import search.SearchRequestItem
import mappers.LocationViewMapper
import searchmodel.RecentSearch
import searchmodel.SearchSuggestion
import io.reactivex.functions.Consumer
import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable
import timber.log.Timber
import java.util.regex.Pattern
import javax.inject.Inject
import javax.inject.Named

class PerformSearchPresenter @Inject constructor(
    view: PerformSearchView,
    interactor: AppStartupInteractor,
    @param:Named("PerformSearchFragmentTracker") private val tracker: PerformSearchTracker,
    private val addRecentSearch: ProductAvailabilityUseCase,
    private val getSearchSuggestions: SearchSuggestionsUseCase,
    private val getStoreSearchSuggestions: SearchResultsUseCase,
    private val getSuggestionLocation: PlaceDetailsUseCase,
    private val searchSuggestionViewMapper: SearchSuggestionViewMapper,
    private val locationViewMapper: LocationViewMapper
) : BasePresenter<PerformSearchView, AppStartupInteractor>(view, interactor) {
    /**
     * Changed only by updateSearchEnabled; when it is false, the search view on the store tab is
     * disabled and its suggestions are kept.
     */
    private var isSearchEnabled = false
    // 0 = product, 1 = recipe, 2 = store
    private var searchType = -1
    /**
     * rememberQuery stores store-tab queries in lastRecipeQuery and every other tab's query here;
     * onSearchTypeSelected compares against these to skip a repeated search.
     */
    private var lastProductQuery = ""
    private var lastRecipeQuery = ""
    /**
     * Only applySuggestions writes this, so it holds the latest store results; onSearchSubmitted
     * takes its first entry as the store to open.
     */
    private var suggestions: List<SearchSuggestion> = ArrayList()
    /**
     * Set by initialize and passed on to navigateToStores so that the store list keeps the product
     * it was opened for.
     */
    private var selectedProductId = ""
    /**
     * Holds the last failed suggestion or store request as a closure with its original arguments;
     * retryPendingSearch runs the one that matches the current tab and then clears it.
     */
    private var suggestionRetry: Runnable? = null
    private var storeSuggestionRetry: Runnable? = null

    companion object

    fun onStoreSelected(storeId: String) {
        runWhenConnected {
            applyToView { it.navigateToStoreDetails(storeId) }
        }
    }

    /**
     * The store tab replays only storeSuggestionRetry and every other tab replays only
     * suggestionRetry, so a pending retry for the other group waits until that tab is current.
     */
    fun retryPendingSearch() {
        if (searchType == 2) {
            storeSuggestionRetry?.let {
                it.run()
                storeSuggestionRetry = null
            }
        } else {
            suggestionRetry?.let {
                it.run()
                suggestionRetry = null
            }
        }
    }

    private fun searchStores(query: String, onSuccess: Consumer<List<SearchSuggestion>>) {
        // On failure the query and callback are captured for retry, and updateTab(2) lets the
        // store tab show its failed state.
        val onError: Consumer<Throwable> = Consumer { throwable ->
            Timber.e(throwable)
            storeSuggestionRetry = Runnable { searchStores(query, onSuccess) }
            applyToView { it.updateTab(2) }
        }

        interactor.executeParamSingleMapped(getStoreSearchSuggestions, query, onSuccess, onError, mapper = { searchSuggestionViewMapper.map(it) })
    }


    private fun searchSuggestions(query: String, onSuccess: Consumer<List<SearchSuggestion>>) {
        // Failures are also tracked as null searches for product or recipe, chosen by the current
        // searchType; any other type gets no tracking.
        val onError = Consumer<Throwable> { throwable ->
            Timber.e(throwable)
            suggestionRetry = Runnable { searchSuggestions(query, onSuccess) }
            applyToView { it.updateTab(searchType) }
            if (searchType == 0)
                tracker.trackNullSearch("Search Product", query)
            else if (searchType == 1)
                tracker.trackNullSearch("Search Recipes", query)
        }

        interactor.executeParamSingleMapped(getSearchSuggestions, query, onSuccess, onError, mapper = { searchSuggestionViewMapper.map(it) })
    }

    private fun rememberQuery(type: Int, query: String) {
        if (type == 2) {
            lastRecipeQuery = query
        } else {
            lastProductQuery = query
        }
    }

    /**
     * The tab query is set on the view before the request starts; the store tab goes through
     * searchStores and applySuggestions, and any other tab goes through searchSuggestions and
     * displaySuggestions.
     */
    private fun performSearch(type: Int, query: String) {
        applyToView { it.setTabQuery(type, query) }
        if (type == 2) {
            searchStores(query) { suggestions ->
                this.applySuggestions(query, suggestions)
            }
        } else {
            searchSuggestions(query) { suggestions ->
                displaySuggestions(type, query, suggestions)
            }
        }
    }

    /**
     * Store results are written to the field before the view updates, so a later submit uses the
     * list the user just saw.
     */
    private fun applySuggestions(query: String, suggestions: List<SearchSuggestion>) {
        this.suggestions = suggestions
        applyToView {
            it.setSuggestions(2, suggestions)
            if (CollectionUtils.isNotEmpty(suggestions)) {
                it.announceSuggestions()
                tracker.trackStoreSearch(query, suggestions.size)
            } else {
                tracker.trackNullSearch("Search Stores", query)
            }
        }
    }

    /**
     * Product and recipe tabs receive the same list, which is why switching between them needs no
     * new request.
     */
    private fun displaySuggestions(type: Int, query: String, suggestions: List<SearchSuggestion>) {
        applyToView {
            it.setSuggestions(0, suggestions)
            it.setSuggestions(1, suggestions)
            if (CollectionUtils.isNotEmpty(suggestions)) {
                it.announceSuggestions()
                when (type) {
                    0 -> {
                        tracker.trackProductSearch(query, suggestions.size)
                    }
                    1 -> {
                        tracker.trackRecipeSearch(query, suggestions.size)
                    }
                    else -> {}
                }
            } else {
                when (searchType) {
                    0 -> {
                        tracker.trackNullSearch("Search Product", query)
                    }

                    1 -> {
                        tracker.trackNullSearch("Search Recipes", query)
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Resolves the chosen suggestion id into a location through the place use case, maps it for
     * the view and opens the store list with the display name; a failure saves the call for the
     * store-tab retry.
     */
    private fun loadLocation(locationId: String, name: String) {
        interactor.executeParamSingleMapped(getSuggestionLocation, locationId, { localization ->
            applyToView { view ->
                view.navigateToStores(localization, name, selectedProductId)

            }
        }, { throwable ->
            Timber.e(throwable)
            storeSuggestionRetry = Runnable { loadLocation(locationId, name) }
            applyToView { it.updateTab(2) }
        }, mapper = { locationViewMapper.map(it) })
    }

    /**
     * Saving happens in the background with an observer that only logs, so navigation does not
     * wait for it and is not stopped if the save fails.
     */
    private fun saveRecentSearch(type: Int, recentSearch: RecentSearch) {
        interactor.executeParamWithObserver(addRecentSearch, AddRecentSearchParameter(type, SearchRequestItem(recentSearch.id, recentSearch.query)), RecentSearchObserver())
    }

    /**
     * applyBranch gets the test searchType == 0 and two navigations: the product list first and
     * the recipe list second.
     */
    private fun showQuery(query: String) {
        applyBranch(
            searchType == 0,
            { view -> view.navigateToProductList(query) },
            { view -> view.navigateToRecipeList(query) }
        )
    }

    /**
     * Empty text resets only the store tab on the store tab, and both the product and recipe tabs
     * on any other tab.
     */
    private fun hideSearchSections() {
        applyBranch(
            searchType == 2,
            { view -> view.resetTab(2) },
            {
                view ->
                view.resetTab(1)
                view.resetTab(0)
            }
        )
    }

    private fun showSearchSections() {
        applyBranch(
            searchType == 2,
            { view -> view.refreshTab(2) },
            {
                view ->
                view.refreshTab(1)
                view.refreshTab(0)
            }
        )
    }

    /**
     * A null or unlisted ContentType falls back to 0; for example, initialize(null, …) starts on
     * the product tab.
     */
    private fun toSearchType(contentType: ContentType?) = when (contentType) {
        ContentType.PRODUCT -> 0
        ContentType.RECIPE -> 1
        ContentType.STORE -> 2
        else -> 0
    }

    fun initialize(contentType: ContentType?, fromBottomBar: Boolean, query: String, hideTabs: Boolean, productId: String, shouldLoadDetails: Boolean) {
        this.selectedProductId = productId
        val type = toSearchType(contentType)
        // Only the first call sets the tab, so a later initialize keeps the tab the user has moved
        // to.
        if (searchType == -1) {
            searchType = type
        }
        if (searchType == 2) applyIfTrue(isSearchEnabled) { it.clearSuggestions() }

        // Opened as a main tab from the bottom bar, the screen has nothing to cancel back to.
        applyIfTrue(fromBottomBar) { it.hideCancelButton() }
        applyToView { view ->
            view.setSearchHint(searchType)
            view.setCurrentTab(searchType)
            view.setTabsHidden(hideTabs)
        }
        applyIfTrue(TextFormatUtils.isNotNullOrEmpty(query)) { it.setSearchText(query) }
        // The health check is skipped while the basket is loading; an unhealthy result clears the
        // selection of the current tab, and errors are ignored.
        if (!interactor.isBasketLoading()) {
            interactor.checkHybrisHealthy(Consumer { healthCheckEntity ->
                if (!healthCheckEntity.hybrisIsHealthy) applyToView { view ->
                    view.clearTabSelection(searchType)
                }
            }, onError = Consumer { _ -> })
        }
    }

    fun onRecentSearchSelected(recentSearch: RecentSearch) {
        runWhenConnected {
            applyToView { it.clearSearchFocus() }
            // On the store tab a recent search with an empty id is ignored, because loadLocation
            // needs the id to resolve the place.
            if (searchType == 2) {
                if (TextFormatUtils.isNotNullOrEmpty(recentSearch.id)) {
                    saveRecentSearch(searchType, recentSearch)
                    loadLocation(recentSearch.id, recentSearch.query)
                }
            } else {
                saveRecentSearch(searchType, recentSearch)
                showQuery(recentSearch.query)
            }
        }
    }

    fun onSearchSubmitted(query: String) {
        runWhenConnected {
            applyToView { it.clearSearchFocus() }
            if (searchType == 2) {
                // The check query.length > 2 requires at least three characters, the same limit
                // that starts a store search; for example, "wi" with old results does nothing.
                if (CollectionUtils.isNotEmpty(suggestions) && query.length > 2) {
                    val suggestion = suggestions[0]
                    saveRecentSearch(searchType, RecentSearch(suggestion.id, suggestion.name))
                    loadLocation(suggestion.id, suggestion.name)
                }
            } else {
                saveRecentSearch(searchType, RecentSearch("", query))
                showQuery(query)
            }
        }

    }

    fun onSearchTypeSelected(type: Int, query: String) {
        applyToView { it.setCurrentTab(type) }
        val oldType = searchType
        searchType = type
        // The search view stays enabled on the product and recipe tabs; on the store tab it
        // follows isSearchEnabled.
        applyToView { it.setSearchViewEnabled(searchType != 2 || isSearchEnabled) }
        // Because && binds tighter than ||, this reads (store tab and search enabled) or leaving
        // the store tab, so store results never stay on the product or recipe tabs.
        if (searchType == 2 && isSearchEnabled || oldType == 2) {
            applyToView { it.clearSuggestions() }
        }
        if (query.isEmpty()) {
            hideSearchSections()
        } else if (query.length < 3) {
            showSearchSections()
        } else if ((searchType == 2 || oldType == 2) && (
                searchType == 2 && query != lastRecipeQuery || searchType != 2 && query != lastProductQuery
                )
        ) {
            performSearch(searchType, query)
        }

        // Recorded even when no search ran, so switching back with the same text is skipped.
        rememberQuery(searchType, query)
    }

    fun onSearchTextChanged(query: String) {
        runWhenConnected {
            // Same length rules as a tab switch: empty text hides the sections, one or two
            // characters only show them, and three or more characters search.
            if (query.isEmpty()) {
                hideSearchSections()
            } else if (query.length < 3) {
                showSearchSections()
            } else {
                rememberQuery(searchType, query)
                performSearch(searchType, query)
            }
        }
    }

    fun updateSearchEnabled(isSearchEnabled: Boolean) {
        this.isSearchEnabled = isSearchEnabled
        // Outside the store tab, suggestions are cleared whatever the new value is.
        if (searchType == 2) {
            applyToView { it.setSearchViewEnabled(isSearchEnabled) }
            applyIfTrue(this.isSearchEnabled) { it.clearSuggestions() }
        } else {
            applyToView { it.clearSuggestions() }
        }
    }

    fun onSuggestionSelected(suggestion: SearchSuggestion) {
        runWhenConnected {
            // The suggestion is saved before navigation, with its id and name as the recent-search
            // entry.
            saveRecentSearch(searchType, RecentSearch(suggestion.id, suggestion.name))
            applyToView { it.clearSearchFocus() }
            if (searchType == 2) {
                loadLocation(suggestion.id, suggestion.name)
            } else {
                showQuery(suggestion.name)
            }
        }
    }

    fun onSearchFinished() {
        applyToView { it.clearSearchFocus() }
    }

    fun onSearchCancelled() {
        applyToView { it.onCloseRequested() }
    }

    /**
     * Checks each character from start to end on its own against the allowed set (hyphen, ASCII
     * letters and digits, Latin letters from À to ž, comma, space) and drops it when nothing
     * remains; for example, "a!b" becomes "ab".
     */
    fun filterInput(source: CharSequence, start: Int, end: Int): CharSequence {
        val builder = StringBuilder("")
        for (i in start until end) {
            val tempString = source[i].toString()
            if (tempString.replace("[^-a-zA-Z0-9À-ž, ]+".toRegex(), "").isEmpty()) {
                builder.append("")
            } else {
                builder.append(source[i])
            }
        }
        return builder.toString()
    }

    fun createInputFilter(): InputFilter {
        // Only the new text is filtered; dest and its positions are ignored, and the returned text
        // replaces what was typed.
        return InputFilter { source, start, end, dest, dstart, dend -> filterInput(source, start, end) }
    }

    /**
     * Applies the same character set to a whole string; when find sees no disallowed run, the
     * input is returned unchanged, and "tee?!" becomes "tee".
     */
    fun stripInvalidChars(searchInput: String): String {
        var result: String = searchInput
        val pattern = Pattern.compile("[^-a-zA-Z0-9À-ž, ]+")
        val matcher = pattern.matcher(result)
        if (matcher.find()) {
            result = matcher.replaceAll("")
        }
        return result
    }

    fun onSearchDismissed() {
        applyToView { it.clearSearchFocus() }
    }

    fun onInfoClicked() {
        // No info message is shown on the store tab.
        if (searchType != 2) {
            applyToView { it.showInfoMessage() }
        }
    }

    /**
     * Only logs the result; onSubscribe does not keep the Disposable, so the save cannot be
     * cancelled from here.
     */
    internal class RecentSearchObserver : CompletableObserver {
        override fun onSubscribe(d: Disposable) {
        }

        override fun onComplete() {
            Timber.i("Recent search saved")
        }

        override fun onError(e: Throwable) {
            Timber.e(e)
        }
    }

}
