/*
 * Passes the given url string to DocumentRepository.downloadPDF and returns its Single of the
 * resulting File unchanged; where the file lands and how failures surface are up to that
 * repository.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase;

import androidx.annotation.NonNull;

import app.repository.DocumentRepository;

import io.reactivex.Single;

import java.io.File;

import javax.inject.Inject;

import app.usecase3.SingleWithParamUseCase;

public class PdfDownloadUseCase implements SingleWithParamUseCase<String, File> {

    @NonNull
    private final DocumentRepository pdfRepository;

    @Inject
    public PdfDownloadUseCase(@NonNull DocumentRepository pdfRepository) {
        this.pdfRepository = pdfRepository;
    }

    @NonNull
    @Override
    public Single<File> executeWith(@NonNull String url) {
        return pdfRepository.downloadPDF(url);
    }
}
