/*
 * Supplies a RegistrationUsernameFragment from the Fragment that asFragmentProvider returns,
 * through FragmentModule.provideUsernameRegistrationFragment. The static provideUsernameFragment
 * does the work, and get() calls it with a freshly fetched fragment every time.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.username.RegistrationUsernameFragment;

import javax.inject.Provider;

public final class UsernameFragmentProvider implements Provider {
  private final FragmentModule module;

  private final Provider<Fragment> asFragmentProvider;

  public UsernameFragmentProvider(
      FragmentModule module, Provider<Fragment> asFragmentProvider) {
    this.module = module;
    this.asFragmentProvider = asFragmentProvider;
  }

  @Override
  public RegistrationUsernameFragment get() {
    return provideUsernameFragment(module, asFragmentProvider.get());
  }

  /**
   * Proxies {@link FragmentModule#provideUsernameRegistrationFragment(Fragment)} and rejects a
   * null result.
   */
  public static RegistrationUsernameFragment provideUsernameFragment(
      FragmentModule module, Fragment fragment) {
    // Dagger's check throws NullPointerException if provideUsernameRegistrationFragment yields
    // null.
    return Preconditions.checkNotNullFromProvides(
        module.provideUsernameRegistrationFragment(fragment));
  }
}
