package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch

/**
 * Analytics for the search screen, implemented by [PerformSearchFragment] and handed to
 * [PerformSearchPresenter]. The Int argument is the number of results found.
 */
interface PerformSearchTracker {

    fun trackProductSearch(searchTerm: String, position: Int)

    fun trackRecipeSearch(searchTerm: String, position: Int)

    fun trackStoreSearch(searchTerm: String, position: Int)

    fun trackNullSearch(screen: String, searchTerm: String)
}
