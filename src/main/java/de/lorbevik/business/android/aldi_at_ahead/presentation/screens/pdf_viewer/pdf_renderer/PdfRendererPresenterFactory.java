/*
 * Static factory that calls the package-private PdfRendererPresenter constructor with the view,
 * the interactor and the download use case, the same arguments the injected constructor takes.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer.pdf_renderer;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.AppStartupInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.PdfDownloadUseCase;

import javax.inject.Provider;

public final class PdfRendererPresenterFactory {
  public static PdfRendererPresenter newInstance(PdfRendererView view, AppStartupInteractor interactor,
      PdfDownloadUseCase loadPdfUseCase) {
    return new PdfRendererPresenter(view, interactor, loadPdfUseCase);
  }
}
