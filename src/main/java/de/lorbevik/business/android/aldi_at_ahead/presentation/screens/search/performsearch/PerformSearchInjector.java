package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch;

/**
 * BaseSearchFragment.onAttach casts the fragment's generated component to this type to fill the
 * members of PerformSearchFragment, so that component must implement it.
 */
public interface PerformSearchInjector {

  void inject(PerformSearchFragment performSearchFragment);
}
