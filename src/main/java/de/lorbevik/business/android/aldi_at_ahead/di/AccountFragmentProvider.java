/*
 * Adapts FragmentModule into a javax.inject Provider for MyAccountFragment: get() pulls a Fragment
 * from the wrapped provider and feeds it to the module, and
 * PresentationBindingsModule2.bindAccount can then expose the result as AccountView.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import account.MyAccountFragment;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies MyAccountFragment by passing the current Fragment to
 * FragmentModule.provideAccountFragment.
 */
public final class AccountFragmentProvider implements Provider<MyAccountFragment> {
  private final FragmentModule module;

  private final Provider<Fragment> oldFragmentProvider;

  public AccountFragmentProvider(final FragmentModule module,
      final Provider<Fragment> oldFragmentProvider) {
    this.module = module;
    this.oldFragmentProvider = oldFragmentProvider;
  }

  @Override
  public MyAccountFragment get() {
    // Nothing is cached: each call asks the fragment provider again and re-runs the module method.
    return provide(module, oldFragmentProvider.get());
  }

  public static MyAccountFragment provide(final FragmentModule instance, final Fragment oldFragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideAccountFragment(oldFragment));
  }
}
