/*
 * Provides a DeliveryReturnsFragment by handing the Fragment from fragmentProvider to
 * provideDeliveryReturnsNoDropshipFragment on the held FragmentModule; a null result throws.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.productdeliveryandreturnsnodropship.DeliveryReturnsFragment;

import javax.inject.Provider;

public final class ProductDeliveryFragmentFactory implements Provider<DeliveryReturnsFragment> {
  private final FragmentModule module;

  private final Provider<Fragment> fragmentProvider;

  public ProductDeliveryFragmentFactory(FragmentModule module,
      Provider<Fragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public DeliveryReturnsFragment get() {
    // get() and the static providesDeliveryReturnsNoDropshipFragment reach the same module method;
    // the static one serves callers that already hold both inputs.
    return providesDeliveryReturnsNoDropshipFragment(module, fragmentProvider.get());
  }

  public static DeliveryReturnsFragment providesDeliveryReturnsNoDropshipFragment(
      FragmentModule instance, Fragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeliveryReturnsNoDropshipFragment(fragment));
  }
}
