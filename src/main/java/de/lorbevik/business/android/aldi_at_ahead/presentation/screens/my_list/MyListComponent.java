package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list;

/**
 * HiltBaseFragment.inject casts the result of generatedComponent() to this type.
 */
public interface MyListComponent {
  void inject(MyListFragment fragment);
}
