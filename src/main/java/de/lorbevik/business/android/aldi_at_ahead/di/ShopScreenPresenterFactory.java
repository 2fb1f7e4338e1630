/*
 * Supplies a ShopFragment by passing the Fragment from fragmentProvider to
 * FragmentModule.provideShopFragment.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop.ShopFragment;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShopScreenPresenterFactory implements Provider {
  private final FragmentModule module;

  /**
   * Queried on every get(); the factory stores no Fragment.
   */
  private final Provider<Fragment> fragmentProvider;

  public ShopScreenPresenterFactory(FragmentModule module, Provider<Fragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ShopFragment get() {
    // One Fragment lookup per call; any reuse depends on the provider's scope.
    return provideShopScreenPresenter(module, fragmentProvider.get());
  }

  public static ShopFragment provideShopScreenPresenter(FragmentModule instance,
      Fragment fragment) {
    // A null from provideShopFragment throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideShopFragment(fragment));
  }
}
