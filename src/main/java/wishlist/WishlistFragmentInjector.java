package wishlist;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.MyListFragment;

/**
 * The fragment component's inject method for the list screen that the shopping-list tab and the
 * wish-list row open (MyListFragment).
 */
public interface WishlistFragmentInjector {
  void inject(MyListFragment fragment);
}
