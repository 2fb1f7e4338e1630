package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer.pdf_renderer;

/**
 * Injects the dependencies of {@link PdfRendererFragment}.
 */
public interface PdfRendererComponent {
    /**
     * Sets the injected fields of the given fragment. PdfRendererHiltFragment calls it at most
     * once per instance.
     */
    void inject(PdfRendererFragment instance);
}
