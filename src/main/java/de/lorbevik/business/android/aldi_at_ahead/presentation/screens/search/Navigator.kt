package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView
import searchmodel.SearchLocation

/**
 * The search host as SearchPresenter drives it: the loader, the first screen picked from the
 * intent, the store results of a location, closing and the refresh notice to its fragments.
 */
interface Navigator : BaseView {

    fun showLoader()

    fun hideLoader()

    /** Opens the result screen that the intent's screen tag names, for the intent's search term. */
    fun handleArguments()

    /** Opens the search input screen as the only screen on the back stack. */
    fun openPerformSearch()

    /** Opens the stores around the location under the given title. */
    fun openStores(location: SearchLocation, title: String)

    fun showLocationError()

    /** Pops the top screen, or finishes the host when only one screen is left. */
    fun closeSearch()

    /** Flags the added fragments for a refresh after the app data was refreshed. */
    fun notifyFragments()
}
