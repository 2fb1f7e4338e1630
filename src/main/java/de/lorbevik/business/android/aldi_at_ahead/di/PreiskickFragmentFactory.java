/*
 * Yields a ProductListPresenter from the PreiskickFragment supplied by fragmentProvider, through
 * PresentationBindingsModule.trackerProviders.bindPreiskickPresenter; a null result throws.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.preiskick.PreiskickFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.utils.ProductListPresenter;

import javax.inject.Provider;

public final class PreiskickFragmentFactory implements Provider<ProductListPresenter> {
  /**
   * PreiskickFragmentProviderFactory implements Provider<PreiskickFragment>, so it can feed this
   * field, giving the chain Fragment to PreiskickFragment to ProductListPresenter.
   */
  private final Provider<PreiskickFragment> fragmentProvider;

  public PreiskickFragmentFactory(Provider<PreiskickFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ProductListPresenter get() {
    return providesProductListPresenter(fragmentProvider.get());
  }

  public static ProductListPresenter providesProductListPresenter(PreiskickFragment fragment) {
    return Preconditions.checkNotNullFromProvides(PresentationBindingsModule.trackerProviders.bindPreiskickPresenter(fragment));
  }
}
