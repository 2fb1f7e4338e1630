package de.lorbevik.business.android.aldi_at_ahead.data.utils;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.PdfDataSource;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils;

import app.repository.DocumentRepository;

import io.reactivex.t_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;
import javax.inject.Named;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Caches downloaded PDFs in filesDir.
 */
public class PdfDownloader implements DocumentRepository {

    @NonNull private final File filesDir;
    @NonNull private final PdfDataSource pdfDataSource;

    @Inject
    public PdfDownloader(@Named("filesDir") @NonNull File filesDir, @NonNull PdfDataSource pdfDataSource) {
        this.filesDir = filesDir;
        this.pdfDataSource = pdfDataSource;
    }

    /**
     * Downloads a PDF file from a given URL and stores it in the defined file.
     *
     * @param uri The URL from where the PDF file will be downloaded
     * @return Returns a the downloaded PDF file as a {@link t_2}.
     */
    @NonNull
    @Override
    public t_2<File> downloadPDF(@NonNull String uri) {
        // Files are named by the last path segment only. Any existing file with that name is
        // returned without a download, even when it came from a different URL.
        File file = new File(filesDir + File.separator + TextFormatUtils.lastPathSegment(uri));

        return !file.exists()
                ? pdfDataSource.downloadPDF(uri)
                .t(PdfDownloader::checkResponse)
                .j(body -> timber.log.a_2.a("Server contacted and has file"))
                .t(body -> writeToFile(body, file))
                .j(PdfDownloader::logDownloaded)
                .i(timber.log.a_2::d)
                : t_2.s(file);
    }

    /**
     * A non-success status or a missing body fails with DownloadException.
     */
    private static ResponseBody checkResponse(Response<ResponseBody> response) throws Exception {
        if(!response.isSuccessful() || response.body() == null) {
            throw new DownloadException("Document was not found or server didn't respond"+ response.errorBody());
        }

        return response.body();
    }

    private static void logDownloaded(File file) throws Exception {
        timber.log.a_2.a("File successfully downloaded %s", file.getPath());
    }

    /**
     * Copies the body in 4096-byte chunks into the given file. Both streams are closed even when a
     * read or write fails.
     */
    private File writeToFile(@NonNull ResponseBody responseBody, File availableDirectory) throws IOException {
        try (InputStream inputStream = responseBody.byteStream();
             FileOutputStream fileOutputStream = new FileOutputStream(availableDirectory)) {
            byte [] fileReader = new byte [4096];

            int length;
            while((length = inputStream.read(fileReader)) != -1) {
                fileOutputStream.write(fileReader, 0, length);
            }
            fileOutputStream.flush();
        }
        return availableDirectory;
    }

    public static class DownloadException extends Exception {
        DownloadException(String message) {
            super(message);
        }
    }
}
