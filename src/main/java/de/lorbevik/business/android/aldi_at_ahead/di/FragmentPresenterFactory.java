/*
 * Supplies a LanguageSelectionFragment by passing the current Fragment to
 * FragmentModule.provideLanguageSelectionFragment.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import app.language.LanguageSelectionFragment;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentPresenterFactory implements Provider {
  /**
   * Set once in the constructor; the same module instance serves every get().
   */
  private final FragmentModule module;

  private final Provider<Fragment> fragmentProvider;

  public FragmentPresenterFactory(FragmentModule module, Provider<Fragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public LanguageSelectionFragment get() {
    // One fragmentProvider lookup per call; nothing is cached here.
    return provideFragmentPresenter(module, fragmentProvider.get());
  }

  public static LanguageSelectionFragment provideFragmentPresenter(FragmentModule instance,
      Fragment fragment) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLanguageSelectionFragment(fragment));
  }
}
