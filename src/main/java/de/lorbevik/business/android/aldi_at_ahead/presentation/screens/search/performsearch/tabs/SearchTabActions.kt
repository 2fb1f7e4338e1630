package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.tabs

/**
 * Actions of a search tab that its own clicks and the owning screen trigger.
 */
interface SearchTabActions {

    /** Reloads the tab's content (consent state, recent searches). */
    fun refreshTab()

    /** Reacts to the "near me" button. */
    fun copyNearMeText()
}
