/*
 * Supplies an InfoScreenFragment by passing the Fragment from fragmentProvider to
 * FragmentModule.provideInfoScreenFragment.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import app.infoscreen.InfoScreenFragment;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InfoScreenFragmentFactory implements Provider {
  private final FragmentModule module;

  private final Provider<Fragment> fragmentProvider;

  public InfoScreenFragmentFactory(FragmentModule module, Provider<Fragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public InfoScreenFragment get() {
    // One Fragment lookup per call; the factory caches nothing.
    return provideInfoScreenFragment(module, fragmentProvider.get());
  }

  public static InfoScreenFragment provideInfoScreenFragment(FragmentModule instance,
      Fragment fragment) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideInfoScreenFragment(fragment));
  }
}
