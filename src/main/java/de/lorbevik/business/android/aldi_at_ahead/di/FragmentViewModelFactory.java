/*
 * Supplies a ZenneTixFragment as a Dagger provider by delegating to
 * FragmentModule.provideZenneTixFragment with the current Fragment.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import app.base.ZenneTixFragment;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * get() yields a ZenneTixFragment from FragmentModule.provideZenneTixFragment for the
 * Fragment resolved on that call. Each call asks fragmentProvider again.
 */
public final class FragmentViewModelFactory implements Provider {
  /**
   * Fixed at construction; every get() uses this same module instance.
   */
  private final FragmentModule module;

  private final Provider<Fragment> fragmentProvider;

  public FragmentViewModelFactory(FragmentModule module, Provider<Fragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ZenneTixFragment get() {
    return provideFragmentViewModel(module, fragmentProvider.get());
  }

  public static ZenneTixFragment provideFragmentViewModel(FragmentModule instance,
      Fragment fragment) {
    // Static, so a caller that already holds a module and a Fragment can get the result without a
    // factory; a null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideZenneTixFragment(fragment));
  }
}
