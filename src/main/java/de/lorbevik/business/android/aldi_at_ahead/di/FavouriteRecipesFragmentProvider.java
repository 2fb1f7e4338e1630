/*
 * Turns the current Fragment into a FavouriteRecipesFragment through FragmentModule so that Dagger
 * can inject it. Each get() fetches the fragment from asFragmentProvider, so the answer follows
 * whatever that provider yields at call time. It then hands the fragment to the module and rejects
 * a null result.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.favouriterecipes.FavouriteRecipesFragment;

import javax.inject.Provider;

public final class FavouriteRecipesFragmentProvider implements Provider {
  private final FragmentModule module;

  private final Provider<Fragment> asFragmentProvider;

  public FavouriteRecipesFragmentProvider(
      FragmentModule module, Provider<Fragment> asFragmentProvider) {
    this.module = module;
    this.asFragmentProvider = asFragmentProvider;
  }

  @Override
  public FavouriteRecipesFragment get() {
    return provideFavouriteRecipesFragment(module, asFragmentProvider.get());
  }

  /**
   * Proxies {@link FragmentModule#provideFavouriteRecipesFragment(Fragment)} and rejects a null
   * result.
   */
  public static FavouriteRecipesFragment provideFavouriteRecipesFragment(
      FragmentModule module, Fragment fragment) {
    // The module's return value is only null-checked, never converted further; a null from
    // provideFavouriteRecipesFragment throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideFavouriteRecipesFragment(fragment));
  }
}
