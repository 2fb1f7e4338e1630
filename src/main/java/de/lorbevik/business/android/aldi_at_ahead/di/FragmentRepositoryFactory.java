/*
 * Supplies a MoreFragment by handing the Fragment from fragmentProvider to
 * FragmentModule.provideMoreFragment.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import app.more.MoreFragment;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentRepositoryFactory implements Provider {
  private final FragmentModule module;

  /**
   * Queried anew on each get(); the factory keeps no Fragment itself.
   */
  private final Provider<Fragment> fragmentProvider;

  public FragmentRepositoryFactory(FragmentModule module, Provider<Fragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public MoreFragment get() {
    return provideFragmentRepository(module, fragmentProvider.get());
  }

  public static MoreFragment provideFragmentRepository(FragmentModule instance, Fragment fragment) {
    // A null from provideMoreFragment throws NullPointerException through
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideMoreFragment(fragment));
  }
}
