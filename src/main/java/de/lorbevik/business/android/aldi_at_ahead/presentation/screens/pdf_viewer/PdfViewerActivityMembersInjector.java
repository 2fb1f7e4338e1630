/*
 * Writes the presenter straight into PdfViewerActivity's package-private field, which is why that
 * field is not private.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer;

import dagger.MembersInjector;

public final class PdfViewerActivityMembersInjector {
  public static void injectPresenter(PdfViewerActivity instance, PdfViewerPresenter presenter) {
    instance.presenter = presenter;
  }
}
