/*
 * Loads the PDF for the renderer fragment and forwards page navigation. loadPdf disables the
 * buttons, shows the loading view and runs PdfDownloadUseCase through the interactor. The result
 * comes back to onPdfLoaded with the file, or to onError. Each method checks view for null before
 * using it.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer.pdf_renderer;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.AppStartupInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.PdfDownloadUseCase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;

import java.io.File;

import javax.inject.Inject;

public class PdfRendererPresenter extends BasePresenter<PdfRendererView, AppStartupInteractor> {

    @NonNull
    private final PdfDownloadUseCase loadPdfUseCase;

    @Inject
    PdfRendererPresenter(@NonNull PdfRendererView view,
                         @NonNull AppStartupInteractor interactor,
                         @NonNull PdfDownloadUseCase loadPdfUseCase) {
        super(view, interactor);
        this.loadPdfUseCase = loadPdfUseCase;
    }

    private void onError(@NonNull Throwable throwable) {
        if (view != null) {
            // Loading is hidden in both outcomes before the file or the error is shown.
            view.hideLoading();
            view.showError(throwable);
        }
    }

    private void onPdfLoaded(@NonNull File cachedPdfFile) {
        if (view != null) {
            view.hideLoading();
            view.showPdf(cachedPdfFile);
        }
    }

    public void onNextClicked() {
        if (view != null) {
            view.goToNextPage();
        }
    }

    public void onPreviousClicked() {
        if (view != null) {
            view.goToPreviousPage();
        }
    }

    public void loadPdf(@NonNull String url) {
        if (view != null) {
            view.disableButtons();
            view.showLoading();
            // On failure the buttons stay disabled, since only a shown page re-enables them.
            interactor.executeParamSingle(loadPdfUseCase, url, this::onPdfLoaded, this::onError);
        }
    }
}
