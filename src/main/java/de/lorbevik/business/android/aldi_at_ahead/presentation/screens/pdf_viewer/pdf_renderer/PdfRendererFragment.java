/*
 * Shows a PDF one page at a time as a bitmap, with previous and next buttons. onCreateView passes
 * the path argument to PdfRendererPresenter.loadPdf. The presenter answers with showLoading, then
 * hideLoading, then showPdf or showError. showPdf opens a PdfRenderer on the file and draws the
 * page at currentPageIndex. Button clicks go through the presenter back to goToNextPage or
 * goToPreviousPage. The renderer, descriptor and open page are shared fields released in
 * onDestroy, and the page index survives recreation through the saved state.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer.pdf_renderer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;

import de.lorbevik.business.android.aldi_hu.R;

import app.databinding.FragmentPdfViewerBinding;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

import timber.log.Timber;

public class PdfRendererFragment extends PdfRendererHiltFragment implements PdfRendererView {

    @Inject
    PdfRendererPresenter presenter;

    private static final String ARG_PDF_URL = "argument_pdp_url";
    /**
     * Bundle key for the page index written in onSaveInstanceState and read in onViewCreated.
     */
    private static final String CURRENT_PAGE_INDEX = "current_page_index";

    /**
     * In case of orientation change you want to keep displaying the same page.
     */
    private int currentPageIndex;
    private ParcelFileDescriptor fileDescriptor;
    private PdfRenderer pdfRenderer;
    /**
     * The one open page; showPage closes it before opening another, and navigation reads its
     * index.
     */
    private PdfRenderer.Page currentPage;
    private FragmentPdfViewerBinding binding;
    /**
     * Kept from onAttach so showPage can read the screen density.
     */
    private Context context;

    /**
     * Closes in reverse order of opening, because PdfRenderer.close throws while a page is still
     * open. Each step is skipped when that object was never created.
     */
    private void closeRenderer() throws IOException {
        if (null != currentPage) {
            currentPage.close();
        }
        if (null != pdfRenderer) {
            pdfRenderer.close();
        }
        if (null != fileDescriptor) {
            fileDescriptor.close();
        }
    }
    private void setupListeners() {
        binding.previousButton.setOnClickListener(this::onPreviousClicked);
        binding.nextButton.setOnClickListener(this::onNextClicked);
    }

    public static PdfRendererFragment newInstance(final String pdfUrl) {
        final PdfRendererFragment fragment = new PdfRendererFragment();
        final Bundle arguments = new Bundle();
        arguments.putString(ARG_PDF_URL, pdfUrl);
        fragment.setArguments(arguments);
        return fragment;
    }

    private void openPdf(@NonNull final File cachedPdfFile) throws IOException {
        /**
         * It's mandatory to create a {@link ParcelFileDescriptor} that will be used to render the PDF.
         */
        this.fileDescriptor = ParcelFileDescriptor.open(cachedPdfFile, ParcelFileDescriptor.MODE_READ_ONLY);
        /**
         * Now we can safely instantiate the renderer.
         */
        this.pdfRenderer = new PdfRenderer(this.fileDescriptor);
    }

    /**
     * Renders the page at the given index, if it exists, and updates the navigation buttons.
     *
     * @param index the index of the page to show
     */
    private void showPage(int index) {
        // An index past the last page returns without touching the shown page or the buttons, e.g.
        // a restored index 5 on a three-page file draws nothing.
        if (pdfRenderer.getPageCount() <= index) {
            return;
        }
        // Close the current page before opening another one.
        if (null != currentPage) {
            // PdfRenderer allows one open page at a time, and openPage throws
            // IllegalStateException otherwise.
            currentPage.close();
        }

        // Use `openPage` to open a specific page in PDF.
        currentPage = pdfRenderer.openPage(index);

        // Page sizes are in points (1/72 inch); scale them to the device dpi.
        int currentDpi = context.getResources().getDisplayMetrics().densityDpi;
        // Points times dpi over 72 gives pixels: a 595 by 842 point page at 480 dpi becomes 3966
        // by 5613 pixels, with the division truncating.
        int proposedHeight = currentPage.getHeight() * currentDpi / 72;
        int proposedWidth = currentDpi * currentPage.getWidth() / 72;
        // If rendering at screen size throws a RuntimeException, the page is drawn at one pixel
        // per point instead; a failure in that branch is not caught.
        try {
            renderPage(proposedHeight, proposedWidth);
        } catch (RuntimeException e) {
            // Fall back to a bitmap of the page's own size.
            Bitmap bitmap = Bitmap.createBitmap(
                    currentPage.getWidth(), currentPage.getHeight(),
                    Bitmap.Config.ARGB_8888);
            currentPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            binding.pdfImage.setImageBitmap(bitmap);
        }

        // Update navigation buttons.
        updateButtons();
    }

    // Renders the current page at the given size, halved if the bitmap would exceed 100 MB.
    private void renderPage(int bitmapHeight, int bitmapWidth) {
        // The long cast keeps the byte count out of int range. At 4 bytes per ARGB_8888 pixel,
        // 8000 by 11333 pixels needs about 363 million bytes, over the 104857600 limit, so both
        // sides are halved once, to 4000 by 5666.
        if ((long) bitmapWidth * bitmapHeight * 4 > 100 * 1024 * 1024) {
            bitmapWidth = bitmapWidth / 2;
            bitmapHeight = bitmapHeight / 2;
        }
        Bitmap bitmap = Bitmap.createBitmap(
                bitmapWidth,
                bitmapHeight,
                Bitmap.Config.ARGB_8888);
        this.currentPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
        binding.pdfImage.setImageBitmap(bitmap);
    }

    private void closeRendererSafely() {
        try {
            this.closeRenderer();
        } catch (IOException e) {
            Timber.d(e);
        }
    }

    private void updateButtons() {
        // On page 0 of 3, previous is disabled and next is enabled; on page 2 of 3, next is
        // disabled because 3 < 3 is false.
        int index = currentPage.getIndex();
        int pageCount = pdfRenderer.getPageCount();

        binding.previousButton.setEnabled(index != 0);
        binding.nextButton.setEnabled(index + 1 < pageCount);
    }

    @Override
    public void hideLoading() {
        binding.loadingView.setVisibility(View.GONE);
        binding.loadingView.stopLoading();
    }

    @Override
    public void showPdf(@NonNull File cachedPdfFile) {
        // openPdf throws IOException when the file cannot be opened or read; the error is logged
        // and shown in a toast, and no page is drawn.
        try {
            openPdf(cachedPdfFile);
            showPage(currentPageIndex);
        } catch (IOException e) {
            Timber.d(e);
            Toast.makeText(getActivity(), "Error! " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        // Inflates through a copy of the inflater themed with AppTheme, so the layout uses that
        // theme whatever the host uses.
        final LayoutInflater localInflater = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.AppTheme));
        binding = DataBindingUtil.inflate(localInflater, R.layout.fragment_pdf_viewer, container, false);
        super.onCreateView(inflater, container, savedInstanceState);
        setupListeners();

        String cacheFilePath = null;
        if (getArguments() != null) {
            cacheFilePath = getArguments().getString(ARG_PDF_URL);
        }

        // With no arguments or no path, no load starts and the presenter is never asked for
        // anything.
        if (cacheFilePath != null) {
            presenter.loadPdf(cacheFilePath);
        }

        binding.nextButton.setText(binding.getRoot().getResources().getString(R.string.pdfreader_next_button));

        binding.previousButton.setText(binding.getRoot().getResources().getString(R.string.pdfreader_previous_button));

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        closeRendererSafely();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing is saved if no page was opened yet, so a later restore starts at page 0.
        if (null != currentPage) {
            outState.putInt(CURRENT_PAGE_INDEX, currentPage.getIndex());
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Restore the page index saved before the fragment was recreated
        currentPageIndex = 0;
        if (savedInstanceState != null) {
            // Defaults to 0 when the key is missing, such as when no page was open at save time.
            currentPageIndex = savedInstanceState.getInt(CURRENT_PAGE_INDEX, 0);
        }
    }

    @Override
    public void showLoading() {
        binding.loadingView.setVisibility(View.VISIBLE);
        binding.loadingView.startLoading();
    }

    @Override
    public void showError(@NonNull Throwable throwable) {
        // Only logs; the presenter has already hidden the loading view, and the buttons stay
        // disabled from loadPdf.
        Timber.tag("PdfRendererFragment").d(throwable.getMessage());
    }

    @Override
    public void disableButtons() {
        binding.previousButton.setEnabled(false);
        binding.nextButton.setEnabled(false);
    }

    private void onPreviousClicked(View v) {
        presenter.onPreviousClicked();
    }

    private void onNextClicked(View v) {
        presenter.onNextClicked();
    }

    @Override
    public void goToNextPage() {
        // Needs an open page; the buttons stay disabled until showPage has opened one and
        // updateButtons enables them.
        showPage(currentPage.getIndex() + 1);
    }

    @Override
    public void goToPreviousPage() {
        // On page 0, updateButtons has disabled the previous button, so this is not reached from
        // that page by a click.
        showPage(currentPage.getIndex() - 1);
    }
}
