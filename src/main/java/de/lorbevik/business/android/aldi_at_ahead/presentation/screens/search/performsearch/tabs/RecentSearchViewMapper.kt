package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.tabs

import search.SearchRequestItem
import searchmodel.RecentSearch
import javax.inject.Inject

/**
 * Turns the stored recent searches of a tab into the rows it shows, keeping id, text and order.
 */
class RecentSearchViewMapper @Inject constructor() {

    fun map(items: List<SearchRequestItem>): List<RecentSearch> =
        items.map { RecentSearch(it.id, it.text) }
}
