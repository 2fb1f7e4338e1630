/*
 * Supplies NewsPermissionFragment by handing the Fragment from oldFragmentProvider to
 * FragmentModule.provideNewsPermissionFragment; bindNewsPermission in PresentationBindingsModule2
 * exposes that fragment type as NewsPermissionView.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import app.newsletter.permission.NewsPermissionFragment;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewsPermissionFragmentProvider implements Provider<NewsPermissionFragment> {
  private final FragmentModule module;

  private final Provider<Fragment> oldFragmentProvider;

  public NewsPermissionFragmentProvider(final FragmentModule module,
      final Provider<Fragment> oldFragmentProvider) {
    this.module = module;
    this.oldFragmentProvider = oldFragmentProvider;
  }

  @Override
  public NewsPermissionFragment get() {
    // The wrapped provider is queried anew on every call and its result is never stored, so the
    // module always gets what that provider returns at that moment.
    return provide(module, oldFragmentProvider.get());
  }

  public static NewsPermissionFragment provide(final FragmentModule instance,
      final Fragment oldFragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideNewsPermissionFragment(oldFragment));
  }
}
