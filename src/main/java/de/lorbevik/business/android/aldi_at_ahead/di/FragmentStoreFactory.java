/*
 * Supplies a StoreLocatorFragment by passing the current Fragment to
 * FragmentModule.provideStoreLocatorFragment.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import app.storelocator.StoreLocatorFragment;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentStoreFactory implements Provider {
  private final FragmentModule module;

  private final Provider<Fragment> fragmentProvider;

  public FragmentStoreFactory(FragmentModule module, Provider<Fragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public StoreLocatorFragment get() {
    // Resolves one Fragment per call and keeps nothing between calls.
    return provideFragmentStore(module, fragmentProvider.get());
  }

  public static StoreLocatorFragment provideFragmentStore(FragmentModule instance,
      Fragment fragment) {
    // checkNotNullFromProvides throws NullPointerException if provideStoreLocatorFragment returns
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideStoreLocatorFragment(fragment));
  }
}
