/*
 * Supplies a ProductListPresenter from the ProductListPageFragment given by fragmentProvider,
 * through PresentationBindingsModule.trackerProviders.bindProductListPagePresenter, and throws on
 * a null result.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import dagger.internal.Preconditions;

import productlist.ProductListPageFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.utils.ProductListPresenter;

import javax.inject.Provider;

public final class PreiskickStoreFactory implements Provider<ProductListPresenter> {
  private final Provider<ProductListPageFragment> fragmentProvider;

  public PreiskickStoreFactory(Provider<ProductListPageFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ProductListPresenter get() {
    return providesProductListPresenter(fragmentProvider.get());
  }

  /**
   * PreiskickFragmentFactory yields the same ProductListPresenter type from a PreiskickFragment,
   * so the fragment type passed in decides which binding method builds the presenter.
   */
  public static ProductListPresenter providesProductListPresenter(
      ProductListPageFragment fragment) {
    return Preconditions.checkNotNullFromProvides(PresentationBindingsModule.trackerProviders.bindProductListPagePresenter(fragment));
  }
}
