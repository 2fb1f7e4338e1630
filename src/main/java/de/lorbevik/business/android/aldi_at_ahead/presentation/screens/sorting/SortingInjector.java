/*
 * Component contract that injects dependencies into the given SortingItemsActivity.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.sorting;

public interface SortingInjector {

  void injectActivity(SortingItemsActivity sortingItemsActivity);
}
