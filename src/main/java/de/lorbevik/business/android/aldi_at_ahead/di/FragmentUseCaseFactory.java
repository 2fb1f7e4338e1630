/*
 * Builds a WishlistView from a Fragment, a ListingInteractor and a RecipeSearchInteractor by
 * calling the static InteractorsModule.provideRecipeListInteractor, so no module instance is held.
 * get() resolves the three inputs from providers, while provideFragmentUseCase takes them
 * directly; both reject a null result.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ListingInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.RecipeSearchInteractor;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import view.WishlistView;

public final class FragmentUseCaseFactory implements Provider {
  private final Provider<Fragment> fragmentProvider;

  private final Provider<ListingInteractor> listingInteractorProvider;

  /**
   * Supplies the RecipeSearchInteractor that is passed third to provideRecipeListInteractor.
   */
  private final Provider<RecipeSearchInteractor> myListInteractorProvider;

  public FragmentUseCaseFactory(Provider<Fragment> fragmentProvider,
      Provider<ListingInteractor> listingInteractorProvider,
      Provider<RecipeSearchInteractor> myListInteractorProvider) {
    this.fragmentProvider = fragmentProvider;
    this.listingInteractorProvider = listingInteractorProvider;
    this.myListInteractorProvider = myListInteractorProvider;
  }

  @Override
  public WishlistView get() {
    // Arguments are evaluated left to right: Fragment, then ListingInteractor, then
    // RecipeSearchInteractor. Each provider is queried once per call.
    return provideFragmentUseCase(fragmentProvider.get(), listingInteractorProvider.get(), myListInteractorProvider.get());
  }

  public static WishlistView provideFragmentUseCase(Fragment fragment,
      ListingInteractor listingInteractor, RecipeSearchInteractor myListInteractor) {
    // checkNotNullFromProvides throws NullPointerException if provideRecipeListInteractor returns
    // null, so a WishlistView is never null here.
    return Preconditions.checkNotNullFromProvides(InteractorsModule.provideRecipeListInteractor(fragment, listingInteractor, myListInteractor));
  }
}
