/*
 * Produces a DeliveryReturnsFragment by passing the Fragment from asFragmentProvider to
 * FragmentModule.provideDeliveryReturnsFragment. The module and the fragment provider are fixed at
 * construction. get() queries the provider again on each call and goes through the public static
 * method, which can also be called without a provider instance.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.delivery_returns.DeliveryReturnsFragment;

import javax.inject.Provider;

public final class DeliveryReturnsFragmentProvider implements Provider {
  private final FragmentModule module;

  private final Provider<Fragment> asFragmentProvider;

  public DeliveryReturnsFragmentProvider(
      FragmentModule module, Provider<Fragment> asFragmentProvider) {
    this.module = module;
    this.asFragmentProvider = asFragmentProvider;
  }

  @Override
  public DeliveryReturnsFragment get() {
    return provideDeliveryReturnsFragment(module, asFragmentProvider.get());
  }

  /**
   * Proxies {@link FragmentModule#provideDeliveryReturnsFragment(Fragment)} and rejects a null
   * result.
   */
  public static DeliveryReturnsFragment provideDeliveryReturnsFragment(
      FragmentModule module, Fragment fragment) {
    // A null from the module becomes a NullPointerException here instead of being returned to the
    // caller of get().
    return Preconditions.checkNotNullFromProvides(module.provideDeliveryReturnsFragment(fragment));
  }
}
