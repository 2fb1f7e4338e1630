package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list;

/**
 * HiltBaseFragment.inject casts the result of S8 to this type.
 */
public interface MyListComponent {
  void inject(MyListFragment fragment);
}
