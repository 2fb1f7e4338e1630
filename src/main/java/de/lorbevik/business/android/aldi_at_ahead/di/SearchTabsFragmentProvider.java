/*
 * Provides a SearchTabFragment by handing the Fragment from asFragmentProvider to
 * FragmentModule.provideSearchTabsFragment. Each get() repeats both the fragment lookup and the
 * module call, and null-checks the result.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.tabs.SearchTabFragment;

import javax.inject.Provider;

public final class SearchTabsFragmentProvider implements Provider {
  private final FragmentModule module;

  private final Provider<Fragment> asFragmentProvider;

  public SearchTabsFragmentProvider(
      FragmentModule module, Provider<Fragment> asFragmentProvider) {
    this.module = module;
    this.asFragmentProvider = asFragmentProvider;
  }

  @Override
  public SearchTabFragment get() {
    return provideSearchTabsFragment(module, asFragmentProvider.get());
  }

  /**
   * Proxies {@link FragmentModule#provideSearchTabsFragment(Fragment)} and rejects a null result.
   */
  public static SearchTabFragment provideSearchTabsFragment(FragmentModule module,
      Fragment fragment) {
    // A null module result becomes a NullPointerException; a non-null SearchTabFragment passes
    // through unchanged.
    return Preconditions.checkNotNullFromProvides(module.provideSearchTabsFragment(fragment));
  }
}
