package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.tabs

import androidx.fragment.app.Fragment

/**
 * Base of the search tabs: a plain fragment that inflates its own layout. The owning screen
 * decides whether a reload is pending and then calls [reloadIfPending] on each tab.
 */
abstract class BaseFragment2 : Fragment() {

    open fun reloadIfPending() {
    }
}
