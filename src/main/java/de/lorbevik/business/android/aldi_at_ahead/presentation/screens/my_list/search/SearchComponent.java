package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.search;

/**
 * SearchHiltBaseFragment.inject casts the result of S8 to this type.
 */
public interface SearchComponent {
  void inject(MyListSearchFragment fragment);
}
