package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer.pdf_renderer;

/**
 * The fragment component's injector line for {@link PdfRendererFragment}; PdfRendererHiltFragment
 * reaches it as a {@link PdfRendererComponent}.
 */
public interface PdfRendererInjector extends PdfRendererComponent {
}
