/*
 * Yields a PermissionToggleFragment: get() fetches the Fragment from fragmentProvider and calls
 * providePermissionToggleFragment on the held FragmentModule, turning a null result into an
 * exception.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.permissiontoggle.PermissionToggleFragment;

import javax.inject.Provider;

public final class PermissionToggleFragmentFactory implements Provider<PermissionToggleFragment> {
  private final FragmentModule module;

  private final Provider<Fragment> fragmentProvider;

  /**
   * Stores both inputs only; nothing is resolved until get(), so constructing the factory has no
   * effect on the fragment.
   */
  public PermissionToggleFragmentFactory(FragmentModule module,
      Provider<Fragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public PermissionToggleFragment get() {
    return providesPermissionToggleFragment(module, fragmentProvider.get());
  }

  public static PermissionToggleFragment providesPermissionToggleFragment(FragmentModule instance,
      Fragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.providePermissionToggleFragment(fragment));
  }
}
