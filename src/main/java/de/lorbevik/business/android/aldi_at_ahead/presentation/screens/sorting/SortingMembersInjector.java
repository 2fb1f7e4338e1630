/*
 * Assigns a presenter to the activity's sortingItemsPresenter field, which must be visible within
 * this package.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.sorting;

import dagger.MembersInjector;

public final class SortingMembersInjector {

  public static void injectPresenter(SortingItemsActivity activity, SortingItemsPresenter presenter) {
    activity.sortingItemsPresenter = presenter;
  }
}
