package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.tabs.SearchTabFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.tabs.SearchTabPresenter

import searchmodel.SearchSuggestion

/**
 * Index of the STORE fragment in tabFragments; it matches only while the list keeps the order
 * PRODUCT, RECIPE, STORE.
 */
private const val STORE_TAB_POSITION = 2

class SearchResultsPagerAdapter(
    fragment: Fragment,
    private val pageTitles: List<String>,
    listener: SearchTabFragment.SearchTabListener,
) : FragmentStateAdapter(fragment) {
    /**
     * Built once and held for the adapter's lifetime. Each position always maps to the same
     * fragment instance, so calls by position reach the tab the pager shows. After a recreation the
     * pager shows the tabs that the fragment manager restored (tagged "f" + position), so those are
     * held instead, with the listener set again.
     */
    private val tabFragments: List<SearchTabFragment> =
        listOf(
            SearchTabFragment.newInstance(SearchTabPresenter.TabType.PRODUCT, listener),
            SearchTabFragment.newInstance(SearchTabPresenter.TabType.RECIPE, listener),
            SearchTabFragment.newInstance(SearchTabPresenter.TabType.STORE, listener),
        ).mapIndexed { position, tab ->
            (fragment.childFragmentManager.findFragmentByTag("f$position") as? SearchTabFragment)
                ?.apply { setListener(listener) } ?: tab
        }

    fun updateTab(position: Int) {
        // The store tab resumes its search, while the product and recipe tabs are cleared.
        if (position == STORE_TAB_POSITION) {
            tabFragments[position].onResumeSearch()
        } else {
            tabFragments[position].clearSearch()
        }
    }

    fun notifyTabShown(position: Int) {
        // createFragment returns the held instance rather than a new one, so this acts on the live
        // tab.
        val fragment = createFragment(position)
        if (fragment is SearchTabFragment) {
            fragment.retryStoreSearch()
        }
    }

    fun setSuggestions(
        position: Int,
        suggestions: List<SearchSuggestion>,
    ) {
        tabFragments[position].updateSuggestions(suggestions)
    }

    fun setQuery(
        position: Int,
        query: String,
    ) {
        tabFragments[position].updateQuery(query)
    }

    fun resetTab(position: Int) {
        tabFragments[position].onPauseSearch()
    }

    fun refreshTab(position: Int) {
        tabFragments[position].onPauseSearch()
    }

    override fun createFragment(position: Int): Fragment {
        return tabFragments[position]
    }

    override fun getItemCount(): Int {
        return tabFragments.size
    }

    fun getPageTitle(position: Int): CharSequence? {
        // pageTitles needs at least getItemCount() entries, or this throws
        // IndexOutOfBoundsException.
        return pageTitles[position]
    }

    fun clearTabSelection(position: Int) {
        tabFragments[position].showUnhealthyPopup()
    }
}
