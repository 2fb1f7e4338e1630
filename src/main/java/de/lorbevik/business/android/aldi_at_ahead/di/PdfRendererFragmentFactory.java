/*
 * Produces a PdfRendererFragment by passing the Fragment from fragmentProvider to
 * providePdfRendererFragment on the held FragmentModule, and rejects a null result with an
 * exception.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer.pdf_renderer.PdfRendererFragment;

import javax.inject.Provider;

public final class PdfRendererFragmentFactory implements Provider<PdfRendererFragment> {
  private final FragmentModule module;

  private final Provider<Fragment> fragmentProvider;

  public PdfRendererFragmentFactory(FragmentModule module,
      Provider<Fragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public PdfRendererFragment get() {
    // The Fragment is looked up on each get(), so the factory itself holds no fragment and caches
    // no result.
    return providesPdfRendererFragment(module, fragmentProvider.get());
  }

  public static PdfRendererFragment providesPdfRendererFragment(FragmentModule instance,
      Fragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.providePdfRendererFragment(fragment));
  }
}
