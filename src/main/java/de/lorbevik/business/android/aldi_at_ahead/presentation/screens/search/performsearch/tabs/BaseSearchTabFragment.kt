package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.tabs

import android.content.Context
import androidx.fragment.app.Fragment
import dagger.hilt.android.internal.managers.FragmentComponentManager

/**
 * Base of the search tabs: a plain fragment that inflates its own layout. The owning screen
 * decides whether a reload is pending and then calls [reloadIfPending] on each tab.
 */
abstract class BaseSearchTabFragment : Fragment() {

    private var injected = false

    /** Injects SearchTabFragment's members through the fragment component once, on the first attach. */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            (FragmentComponentManager(this).generatedComponent() as SearchTabsInjector).inject(this as SearchTabFragment)
        }
    }

    open fun reloadIfPending() {
    }
}
