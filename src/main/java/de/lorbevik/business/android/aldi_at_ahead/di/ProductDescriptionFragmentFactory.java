/*
 * Supplies ProductDescriptionFragment: get() takes the Fragment from fragmentProvider and calls
 * provideProductDescriptionFragment on the held FragmentModule, turning a null result into an
 * exception.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.description.ProductDescriptionFragment;

import javax.inject.Provider;

public final class ProductDescriptionFragmentFactory implements Provider<ProductDescriptionFragment> {
  private final FragmentModule module;

  private final Provider<Fragment> fragmentProvider;

  public ProductDescriptionFragmentFactory(FragmentModule module,
      Provider<Fragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ProductDescriptionFragment get() {
    return providesProductDescriptionFragment(module, fragmentProvider.get());
  }

  public static ProductDescriptionFragment providesProductDescriptionFragment(FragmentModule instance,
      Fragment fragment) {
    // A null module fails on the call itself, and a null returned by the module fails
    // checkNotNullFromProvides, so a caller never receives null.
    return Preconditions.checkNotNullFromProvides(instance.provideProductDescriptionFragment(fragment));
  }
}
