package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer;

/**
 * The activity component's injector line for {@link PdfViewerActivity}; HiltMvpActivity reaches it
 * as a {@link PdfViewerComponent}.
 */
public interface PdfViewerActivityInjector extends PdfViewerComponent {
}
