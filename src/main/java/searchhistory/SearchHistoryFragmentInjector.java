package searchhistory;

/**
 * SearchHistoryFragment.onAttach casts the fragment's generated component to this type to fill
 * the fragment's members, so that component must implement it.
 */
public interface SearchHistoryFragmentInjector {

  void inject(SearchHistoryFragment searchHistoryFragment);
}
