/*
 * Supplies ProductWarrantyFragment by passing the Fragment from oldFragmentProvider to
 * FragmentModule.provideWarrantyFragment; PresentationBindingsModule2.bindWarranty exposes that
 * type as WarrantyView.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.warranty.ProductWarrantyFragment;

import javax.inject.Provider;

public final class WarrantyFragmentProvider implements Provider<ProductWarrantyFragment> {
  private final FragmentModule module;

  private final Provider<Fragment> oldFragmentProvider;

  public WarrantyFragmentProvider(final FragmentModule module,
      final Provider<Fragment> oldFragmentProvider) {
    this.module = module;
    this.oldFragmentProvider = oldFragmentProvider;
  }

  @Override
  public ProductWarrantyFragment get() {
    // The fragment is fetched at call time, not at construction, so building this provider does
    // not need a fragment to exist yet.
    return provide(module, oldFragmentProvider.get());
  }

  public static ProductWarrantyFragment provide(final FragmentModule instance,
      final Fragment oldFragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideWarrantyFragment(oldFragment));
  }
}
