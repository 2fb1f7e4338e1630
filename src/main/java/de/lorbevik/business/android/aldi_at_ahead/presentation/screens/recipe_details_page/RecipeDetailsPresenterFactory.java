/*
 * Builds RecipeDetailsPresenter instances. get always throws UnsupportedOperationException, so
 * presenters come only from the static newInstance.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_details_page;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.WishlistInteractor;

import dependencies.RecipeDetailsDependency;

import util.RateAppUtil;

import javax.inject.Provider;

public final class RecipeDetailsPresenterFactory implements Provider {
  // Presenters are created through the static newInstance method only.
  @Override
  public Object get() {
    throw new UnsupportedOperationException();
  }

  public static RecipeDetailsPresenter newInstance(RecipeDetailsView view, WishlistInteractor wishlistInteractor,
      RecipeDetailsDependency dependency, RecipeDetailsNavigator navigator, RateAppUtil rateAppUtil) {
    // Each call builds a new presenter and caches nothing; the five arguments go straight to the
    // constructor in the same order.
    return new RecipeDetailsPresenter(view, wishlistInteractor, dependency, navigator, rateAppUtil);
  }
}
