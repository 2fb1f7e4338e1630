package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page;

import dagger.MembersInjector;

public final class MyListSearchFragment implements MembersInjector<RecipeListFragment> {
  /**
   * Writes the package-private presenter field directly, so this class must stay in
   * RecipeListFragment's package.
   */
  public static void injectPresenter(RecipeListFragment instance, RecipeListPresenter presenter) {
    instance.presenter = presenter;
  }
}
