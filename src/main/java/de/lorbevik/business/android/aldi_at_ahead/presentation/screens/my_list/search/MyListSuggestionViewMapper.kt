package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.search

import mylist.MyListSuggestion
import suggestions.MyListSuggestionViewModel
import javax.inject.Inject

/**
 * Turns the suggestions found for a search term into suggestion rows: product rows, not yet on the
 * list, titled with the product name.
 */
class MyListSuggestionViewMapper @Inject constructor() {

    fun map(suggestions: List<MyListSuggestion>): List<MyListSuggestionViewModel> =
        suggestions.map {
            MyListSuggestionViewModel(it.code, it.name, it.imageUrl, "PRODUCT", false, 0)
        }
}
