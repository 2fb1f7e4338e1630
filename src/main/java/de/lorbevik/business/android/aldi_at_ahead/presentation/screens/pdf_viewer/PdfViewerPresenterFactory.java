/*
 * Static factory that calls the package-private PdfViewerPresenter constructor with the given view
 * and interactor.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.AppStartupInteractor;

import javax.inject.Provider;

public final class PdfViewerPresenterFactory {
  public static PdfViewerPresenter newInstance(PdfViewerView view, AppStartupInteractor interactor) {
    return new PdfViewerPresenter(view, interactor);
  }
}
