/*
 * Yields a ProductDetailsFragment by passing the Fragment from fragmentProvider to
 * provideProductDetailsFragment on the held FragmentModule, and rejects a null result.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ProductDetailsFragment;

import javax.inject.Provider;

public final class ProductDetailsFragmentFactory implements Provider<ProductDetailsFragment> {
  private final FragmentModule module;

  private final Provider<Fragment> fragmentProvider;

  public ProductDetailsFragmentFactory(FragmentModule module,
      Provider<Fragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ProductDetailsFragment get() {
    // The fragment is fetched anew on every call and nothing is cached, so any sharing of one
    // instance depends on the caller.
    return providesProductDetailsFragment(module, fragmentProvider.get());
  }

  public static ProductDetailsFragment providesProductDetailsFragment(FragmentModule instance,
      Fragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideProductDetailsFragment(fragment));
  }
}
