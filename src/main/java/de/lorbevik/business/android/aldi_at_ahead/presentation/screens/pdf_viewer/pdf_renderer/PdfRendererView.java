/*
 * Callbacks PdfRendererPresenter drives on the fragment: loading state, disabling the buttons,
 * showing the loaded file or an error, and moving one page forward or back.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer.pdf_renderer;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;

import java.io.File;

public interface PdfRendererView extends BaseView {
    void showPdf(@NonNull File cachedFile);

    void goToNextPage();

    void showLoading();

    void hideLoading();

    void showError(@NonNull Throwable throwable);

    void disableButtons();

    void goToPreviousPage();
}
