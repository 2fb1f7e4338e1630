/*
 * Writes the presenter into PdfRendererFragment's package-private field, which is why that field
 * is not private.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer.pdf_renderer;

import dagger.MembersInjector;

public final class PdfRendererFragmentMembersInjector {
  public static void injectPresenter(PdfRendererFragment instance, PdfRendererPresenter presenter) {
    instance.presenter = presenter;
  }
}
