/*
 * Provider for MyListFragment built on FragmentModule.provideMyListFragment, which receives the
 * Fragment currently returned by oldFragmentProvider; PresentationBindingsModule2.bindMyList
 * exposes the result as MyListView.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.MyListFragment;

import javax.inject.Provider;

public final class MyListFragmentProvider implements Provider<MyListFragment> {
  private final FragmentModule module;

  private final Provider<Fragment> oldFragmentProvider;

  public MyListFragmentProvider(final FragmentModule module,
      final Provider<Fragment> oldFragmentProvider) {
    this.module = module;
    this.oldFragmentProvider = oldFragmentProvider;
  }

  @Override
  public MyListFragment get() {
    return provide(module, oldFragmentProvider.get());
  }

  public static MyListFragment provide(final FragmentModule instance, final Fragment oldFragment) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so the
    // failure surfaces here.
    return Preconditions.checkNotNullFromProvides(instance.provideMyListFragment(oldFragment));
  }
}
