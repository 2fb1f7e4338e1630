package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch

import catalog.CatalogEntry
import searchmodel.SearchSuggestion
import javax.inject.Inject

/**
 * Turns the catalog's search results (products, recipes or store places) into the suggestions
 * the search tabs list, keeping id and name and the order.
 */
class SearchSuggestionViewMapper @Inject constructor() {

    fun map(results: List<CatalogEntry>): List<SearchSuggestion> =
        results.map { SearchSuggestion(it.id, it.name) }
}
