package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.tabs;

/**
 * BaseSearchTabFragment.onAttach casts the fragment's generated component to this type to fill the
 * members of SearchTabFragment, so that component must implement it.
 */
public interface SearchTabsInjector {

  void inject(SearchTabFragment searchTabFragment);
}
