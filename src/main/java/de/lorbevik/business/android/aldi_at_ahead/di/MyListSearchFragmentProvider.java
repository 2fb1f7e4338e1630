/*
 * Converts the current Fragment into a MyListSearchFragment through FragmentModule for injection.
 * get() pulls a fragment from asFragmentProvider on each call, hands it with the module to the
 * static method and returns the checked value.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.search.MyListSearchFragment;

import javax.inject.Provider;

public final class MyListSearchFragmentProvider implements Provider {
  private final FragmentModule module;

  private final Provider<Fragment> asFragmentProvider;

  public MyListSearchFragmentProvider(
      FragmentModule module, Provider<Fragment> asFragmentProvider) {
    this.module = module;
    this.asFragmentProvider = asFragmentProvider;
  }

  @Override
  public MyListSearchFragment get() {
    return provideMyListSearchFragment(module, asFragmentProvider.get());
  }

  /**
   * Proxies {@link FragmentModule#provideMyListSearchFragment(Fragment)} and rejects a null
   * result.
   */
  public static MyListSearchFragment provideMyListSearchFragment(FragmentModule module,
      Fragment fragment) {
    // Any null returned by provideMyListSearchFragment ends here in a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideMyListSearchFragment(fragment));
  }
}
