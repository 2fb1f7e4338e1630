package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.search;

/**
 * SearchHiltBaseFragment.inject casts the result of generatedComponent() to this type.
 */
public interface SearchComponent {
  void inject(MyListSearchFragment fragment);
}
