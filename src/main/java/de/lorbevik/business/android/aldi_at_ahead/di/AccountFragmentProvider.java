package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import account.AccountFragment;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies AccountFragment by passing the current Fragment to
 * FragmentModule.provideAccountFragment; PresentationBindingsModule2 serves it as AccountView.
 */
public final class AccountFragmentProvider implements Provider<AccountFragment> {
  private final FragmentModule module;

  private final Provider<Fragment> oldFragmentProvider;

  public AccountFragmentProvider(final FragmentModule module,
      final Provider<Fragment> oldFragmentProvider) {
    this.module = module;
    this.oldFragmentProvider = oldFragmentProvider;
  }

  @Override
  public AccountFragment get() {
    // Each call asks oldFragmentProvider again, since nothing is cached here.
    return provide(module, oldFragmentProvider.get());
  }

  public static AccountFragment provide(final FragmentModule instance, final Fragment oldFragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideAccountFragment(oldFragment));
  }
}
