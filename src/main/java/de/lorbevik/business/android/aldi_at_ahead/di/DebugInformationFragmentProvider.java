/*
 * Supplies a DebugInformationFragment to Dagger's graph. Each get() takes a fresh Fragment from
 * asFragmentProvider, passes it with the stored FragmentModule to provideDebugInformationFragment
 * and returns the checked result. Nothing is cached, so every call repeats both the provider
 * lookup and the module call.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.debuginformation.DebugInformationFragment;

import javax.inject.Provider;

public final class DebugInformationFragmentProvider implements Provider {
  private final FragmentModule module;

  private final Provider<Fragment> asFragmentProvider;

  public DebugInformationFragmentProvider(
      FragmentModule module, Provider<Fragment> asFragmentProvider) {
    this.module = module;
    this.asFragmentProvider = asFragmentProvider;
  }

  @Override
  public DebugInformationFragment get() {
    return provideDebugInformationFragment(module, asFragmentProvider.get());
  }

  /**
   * Proxies {@link FragmentModule#provideDebugInformationFragment(Fragment)} and rejects a null
   * result.
   */
  public static DebugInformationFragment provideDebugInformationFragment(
      FragmentModule module, Fragment fragment) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // get() never hands out null.
    return Preconditions.checkNotNullFromProvides(module.provideDebugInformationFragment(fragment));
  }
}
