/*
 * Provides a RegistrationPasswordFragment from the Fragment that asFragmentProvider yields, using
 * FragmentModule.providePasswordRegistrationFragment. The static method is named
 * providePasswordFragment while the module method carries the longer name. get() calls it afresh
 * each time.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.password.RegistrationPasswordFragment;

import javax.inject.Provider;

public final class PasswordFragmentProvider implements Provider {
  private final FragmentModule module;

  private final Provider<Fragment> asFragmentProvider;

  public PasswordFragmentProvider(
      FragmentModule module, Provider<Fragment> asFragmentProvider) {
    this.module = module;
    this.asFragmentProvider = asFragmentProvider;
  }

  @Override
  public RegistrationPasswordFragment get() {
    return providePasswordFragment(module, asFragmentProvider.get());
  }

  /**
   * Proxies {@link FragmentModule#providePasswordRegistrationFragment(Fragment)} and rejects a
   * null result.
   */
  public static RegistrationPasswordFragment providePasswordFragment(
      FragmentModule module, Fragment fragment) {
    // A null from providePasswordRegistrationFragment triggers a NullPointerException; other
    // values are returned unchanged.
    return Preconditions.checkNotNullFromProvides(
        module.providePasswordRegistrationFragment(fragment));
  }
}
