/*
 * Produces a PreiskickFragment by passing the Fragment from fragmentProvider to
 * providePreiskickFragment on the held FragmentModule, and rejects null with an exception.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.preiskick.PreiskickFragment;

import javax.inject.Provider;

/**
 * Its output type matches what PreiskickFragmentFactory takes, so this class can be the first link
 * of that presenter chain.
 */
public final class PreiskickFragmentProviderFactory implements Provider<PreiskickFragment> {
  private final FragmentModule module;

  private final Provider<Fragment> fragmentProvider;

  public PreiskickFragmentProviderFactory(FragmentModule module,
      Provider<Fragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public PreiskickFragment get() {
    return providesPreiskickFragment(module, fragmentProvider.get());
  }

  public static PreiskickFragment providesPreiskickFragment(FragmentModule instance,
      Fragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.providePreiskickFragment(fragment));
  }
}
