/*
 * Creates a RecipeListPresenter outside injection by forwarding its four dependencies to the
 * package-private constructor, which it can reach from the same package.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page;

import rateapp.RateAppUtil;

import view.WishlistView;

public final class RecipeListPresenterFactory {
  public static RecipeListPresenter newInstance(RecipeListView view, WishlistView interactor,
      RecipeListNavigator navigator, RateAppUtil rateAppUtil) {
    return new RecipeListPresenter(view, interactor, navigator, rateAppUtil);
  }
}
