/*
 * Supplies a MainSettingsFragment by passing the current Fragment to
 * FragmentModule.provideMainSettingsFragment.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.mainsettings.MainSettingsFragment;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainSettingsPresenterFactory implements Provider {
  private final FragmentModule module;

  /**
   * Asked for a Fragment on each get(); this factory keeps none itself.
   */
  private final Provider<Fragment> fragmentProvider;

  public MainSettingsPresenterFactory(FragmentModule module, Provider<Fragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public MainSettingsFragment get() {
    // Each call resolves a new Fragment, so any reuse of a result depends on the provider's scope.
    return provideMainSettingsPresenter(module, fragmentProvider.get());
  }

  public static MainSettingsFragment provideMainSettingsPresenter(FragmentModule instance,
      Fragment fragment) {
    // A null from provideMainSettingsFragment throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideMainSettingsFragment(fragment));
  }
}
