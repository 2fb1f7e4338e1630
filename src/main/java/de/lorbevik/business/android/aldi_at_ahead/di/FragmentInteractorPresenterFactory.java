/*
 * Builds a ListingView from a Fragment, a ProductListingInteractor and a CatalogInteractor by
 * calling the static InteractorsModule.provideProductListingInteractor. get() pulls each input
 * from its own provider, while provideFragmentInteractorPresenter lets a caller pass the three
 * values directly; both paths end in the same null check. No state is kept between calls.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.CatalogInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ProductListingInteractor;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import view.ListingView;

/**
 * Holds no module instance. It calls the static InteractorsModule.provideProductListingInteractor, so
 * only the three providers need wiring.
 */
public final class FragmentInteractorPresenterFactory implements Provider {
  /**
   * Supplies the Fragment that goes first to the module method.
   */
  private final Provider<Fragment> fragmentProvider;

  private final Provider<ProductListingInteractor> productListingInteractorProvider;

  private final Provider<CatalogInteractor> catalogInteractorProvider;

  public FragmentInteractorPresenterFactory(Provider<Fragment> fragmentProvider,
      Provider<ProductListingInteractor> productListingInteractorProvider,
      Provider<CatalogInteractor> catalogInteractorProvider) {
    this.fragmentProvider = fragmentProvider;
    this.productListingInteractorProvider = productListingInteractorProvider;
    this.catalogInteractorProvider = catalogInteractorProvider;
  }

  @Override
  public ListingView get() {
    // Arguments are evaluated left to right (Fragment, ProductListingInteractor,
    // CatalogInteractor), and each provider is queried once per call, so three calls mean three
    // lookups on each provider.
    return provideFragmentInteractorPresenter(fragmentProvider.get(), productListingInteractorProvider.get(), catalogInteractorProvider.get());
  }

  public static ListingView provideFragmentInteractorPresenter(Fragment fragment,
      ProductListingInteractor productListingInteractor, CatalogInteractor catalogInteractor) {
    // A null from provideProductListingInteractor makes checkNotNullFromProvides throw
    // NullPointerException instead of returning it.
    return Preconditions.checkNotNullFromProvides(InteractorsModule.provideProductListingInteractor(fragment, productListingInteractor, catalogInteractor));
  }
}
