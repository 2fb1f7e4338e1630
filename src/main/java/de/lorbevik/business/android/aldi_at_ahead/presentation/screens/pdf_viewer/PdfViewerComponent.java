package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer;

/**
 * Injects the dependencies of {@link PdfViewerActivity}.
 */
public interface PdfViewerComponent {
    /**
     * Sets the injected fields of the given activity. HiltMvpActivity calls it at most once per
     * instance.
     */
    void inject(PdfViewerActivity instance);
}
