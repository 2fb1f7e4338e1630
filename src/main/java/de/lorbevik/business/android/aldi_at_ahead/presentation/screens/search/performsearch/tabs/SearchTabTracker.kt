package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.tabs

/**
 * Analytics of a search tab that its presenter reports.
 */
interface SearchTabTracker {

    /** The user cleared the chosen location of the store search. */
    fun trackLocationCleared()
}
