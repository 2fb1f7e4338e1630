/*
 * Resolves an EmbeddedWebViewFragment for injection from whichever Fragment asFragmentProvider
 * supplies at call time. get() forwards that fragment and the stored FragmentModule to the static
 * method, which calls the module's provideEmbeddedWebviewFragment and checks the result, so a
 * module that returns null fails on every get() call.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview.EmbeddedWebViewFragment;

import javax.inject.Provider;

public final class EmbeddedWebViewFragmentProvider implements Provider {
  private final FragmentModule module;

  private final Provider<Fragment> asFragmentProvider;

  public EmbeddedWebViewFragmentProvider(
      FragmentModule module, Provider<Fragment> asFragmentProvider) {
    this.module = module;
    this.asFragmentProvider = asFragmentProvider;
  }

  @Override
  public EmbeddedWebViewFragment get() {
    return provideEmbeddedWebViewFragment(module, asFragmentProvider.get());
  }

  /**
   * Proxies {@link FragmentModule#provideEmbeddedWebviewFragment(Fragment)} and rejects a null
   * result.
   */
  public static EmbeddedWebViewFragment provideEmbeddedWebViewFragment(
      FragmentModule module, Fragment fragment) {
    // Throws NullPointerException if provideEmbeddedWebviewFragment returns null; a non-null value
    // passes through unchanged.
    return Preconditions.checkNotNullFromProvides(module.provideEmbeddedWebviewFragment(fragment));
  }
}
