/*
 * Supplies a StoreSettingsFragment as a Dagger provider by passing the Fragment from
 * fragmentProvider to FragmentModule.provideStoreSettingsFragment.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import app.store.StoreSettingsFragment;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentControllerFactory implements Provider {
  private final FragmentModule module;

  private final Provider<Fragment> fragmentProvider;

  public FragmentControllerFactory(FragmentModule module, Provider<Fragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public StoreSettingsFragment get() {
    // Asks fragmentProvider for a Fragment on every call and keeps nothing, so any reuse depends
    // on how that provider is scoped.
    return provideFragmentController(module, fragmentProvider.get());
  }

  public static StoreSettingsFragment provideFragmentController(FragmentModule instance,
      Fragment fragment) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // null is never injected.
    return Preconditions.checkNotNullFromProvides(instance.provideStoreSettingsFragment(fragment));
  }
}
