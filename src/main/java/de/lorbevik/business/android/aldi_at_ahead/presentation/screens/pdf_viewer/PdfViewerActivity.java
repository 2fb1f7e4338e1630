/*
 * Hosts the PDF screen. createIntent packs the URL and title into extras, and onCreate reads them
 * and hands them to PdfViewerPresenter. The presenter calls back setToolbarTitle and showPdf, and
 * showPdf places a PdfRendererFragment in the fragment container. The toolbar's back icon goes
 * through the presenter to closeScreen.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer.pdf_renderer.PdfRendererFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ToolbarViewModel;
import de.lorbevik.business.android.aldi_hu.R;

import app.databinding.ActivityPdfViewerBinding;
import app.databinding.ToolbarBinding;

import javax.inject.Inject;

public class PdfViewerActivity extends HiltMvpActivity<PdfViewerPresenter> implements PdfViewerView {

    private static final String EXTRA_PDF_URL = "extra_pdf_url";
    private static final String EXTRA_SCREEN_TITLE = "extra_screen_title";

    @Inject
    PdfViewerPresenter presenter;

    private ActivityPdfViewerBinding binding;

    /**
     * Both extras are read in onCreate, and an empty URL makes the presenter throw there.
     */
    public static Intent createIntent(@NonNull Context context, @NonNull String pdfUrl, @NonNull String screenTitle) {
        final Intent intent = new Intent(context, PdfViewerActivity.class);
        intent.putExtra(EXTRA_PDF_URL, pdfUrl);
        intent.putExtra(EXTRA_SCREEN_TITLE, screenTitle);
        return intent;
    }

    @Override
    public void showPdf(@NonNull String pdfUrl) {
        // replace removes whatever the container held, so it ends up with this one renderer
        // fragment tagged "pdf_renderer".
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, PdfRendererFragment.newInstance(pdfUrl), "pdf_renderer")
                .commit();
    }

    @Override
    public void setToolbarTitle(@NonNull String title) {
        binding.toolbar.setViewModel(
                ToolbarViewModel.builder()
                        .backgroundColor(R.color.midBlue)
                        .title(title)
                        .titleColor(R.color.white)
                        .leftIcon(R.drawable.icon_arrow_left_white, getString(R.string.accessibility_back_button))
                        .build());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter field is filled while super.onCreate runs, when the base class's context
        // listener fires, so nothing may use it before this call.
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_pdf_viewer);

        setupListeners();

        // Missing extras fall back to empty strings; an empty title is accepted, but an empty URL
        // makes openPdf throw IllegalArgumentException.
        String screenTitle = "";
        String url = "";
        if (getIntent() != null && getIntent().getExtras() != null) {
            screenTitle = getIntent().getExtras().getString(EXTRA_SCREEN_TITLE, "");
            url = getIntent().getExtras().getString(EXTRA_PDF_URL, "");
        }
        presenter.openPdf(screenTitle, url);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Called on every start, including each return from the background.
        presenter.observeConnection();
    }

    @Override
    @NonNull
    protected PdfViewerPresenter getPresenter() {
        return presenter;
    }

    private void onBackClicked(View v) {
        presenter.onBackPressed();
    }

    private void setupListeners() {
        binding.toolbar.setOnClickListenerLeftIcon(this::onBackClicked);
    }

    @Override
    public void closeScreen() {
        // Goes through the dispatcher so registered back callbacks run first; with none
        // registered, the activity finishes.
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    protected ToolbarBinding getBinding() {
        return binding.toolbarLayout;
    }
}
