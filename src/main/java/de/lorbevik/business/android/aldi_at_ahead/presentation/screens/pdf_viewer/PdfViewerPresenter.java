/*
 * Checks the URL coming from the activity and pushes the title and URL to the view; back presses
 * go back to the view's closeScreen.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.AppStartupInteractor;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils;

import javax.inject.Inject;

public class PdfViewerPresenter extends BasePresenter<PdfViewerView, AppStartupInteractor> {

    @Inject
    PdfViewerPresenter(@NonNull PdfViewerView view, @NonNull AppStartupInteractor interactor) {
        super(view, interactor);
    }

    /**
     * Static, so the lambda in openPdf captures only its arguments; the title is set before the
     * renderer fragment is shown.
     */
    private static void showPdfInView(@NonNull String screenTitle, @NonNull String pdfUrl, @NonNull PdfViewerView view) {
        view.setToolbarTitle(screenTitle);
        view.showPdf(pdfUrl);
    }

    public void openPdf(@NonNull String screenTitle, @NonNull String pdfUrl) {
        // A URL rejected here throws before any view method is called, e.g. an intent without the
        // URL extra.
        if (TextFormatUtils.isNullOrEmpty(pdfUrl)) {
            throw new IllegalArgumentException("PdfViewer url provided is empty");
        }
        applyToView(view -> showPdfInView(screenTitle, pdfUrl, view));
    }

    public void onBackPressed() {
        applyToView(PdfViewerView::closeScreen);
    }
}
