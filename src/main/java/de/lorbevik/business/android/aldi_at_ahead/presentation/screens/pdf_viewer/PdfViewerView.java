/*
 * Callbacks PdfViewerPresenter drives on the activity: set the toolbar title, show the PDF for a
 * URL, and close the screen.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;

public interface PdfViewerView extends BaseView {
    void showPdf(@NonNull String pdfUrl);

    void closeScreen();

    void setToolbarTitle(@NonNull String title);
}
