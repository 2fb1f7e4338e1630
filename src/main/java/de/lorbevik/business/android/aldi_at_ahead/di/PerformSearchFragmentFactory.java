/*
 * Produces a PerformSearchFragment by handing the Fragment from fragmentProvider to
 * providePerformSearchFragment on the held FragmentModule, and throws if that returns null.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.PerformSearchFragment;

import javax.inject.Provider;

public final class PerformSearchFragmentFactory implements Provider<PerformSearchFragment> {
  private final FragmentModule module;

  private final Provider<Fragment> fragmentProvider;

  public PerformSearchFragmentFactory(FragmentModule module,
      Provider<Fragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public PerformSearchFragment get() {
    return providesPerformSearchFragment(module, fragmentProvider.get());
  }

  /**
   * Static, so a caller already holding the module and the Fragment can reach the same check
   * without building a factory.
   */
  public static PerformSearchFragment providesPerformSearchFragment(FragmentModule instance,
      Fragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.providePerformSearchFragment(fragment));
  }
}
