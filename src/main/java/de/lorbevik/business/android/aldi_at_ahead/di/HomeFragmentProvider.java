/*
 * Supplies a HomeFragment by passing the Fragment from asFragmentProvider to
 * FragmentModule.provideHomeFragment. Each get() asks the provider again and calls the module
 * again, with no caching.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.home.HomeFragment;

import javax.inject.Provider;

public final class HomeFragmentProvider implements Provider {
  private final FragmentModule module;

  private final Provider<Fragment> asFragmentProvider;

  public HomeFragmentProvider(FragmentModule module, Provider<Fragment> asFragmentProvider) {
    this.module = module;
    this.asFragmentProvider = asFragmentProvider;
  }

  @Override
  public HomeFragment get() {
    return provideHomeFragment(module, asFragmentProvider.get());
  }

  /**
   * Proxies {@link FragmentModule#provideHomeFragment(Fragment)} and rejects a null result.
   */
  public static HomeFragment provideHomeFragment(FragmentModule module, Fragment fragment) {
    // The NullPointerException thrown by checkNotNullFromProvides keeps a null module result from
    // reaching get()'s caller.
    return Preconditions.checkNotNullFromProvides(module.provideHomeFragment(fragment));
  }
}
