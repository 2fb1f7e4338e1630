/*
 * Downloads a PDF into the files directory and returns the file, named after
 * TextFormatUtils.lastPathSegment of the URI. When a file with that name already exists, it is
 * returned without a request. Otherwise the response is checked, streamed to disk and logged, and
 * any failure is logged and passed on as the Single's error.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.PdfDataSource;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils;

import app.repository.DocumentRepository;

import io.reactivex.Single;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;
import javax.inject.Named;

import okhttp3.ResponseBody;

import retrofit2.Response;

import timber.log.Timber;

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
     * @return Returns a the downloaded PDF file as a {@link Single}.
     */
    @NonNull
    @Override
    public Single<File> downloadPDF(@NonNull String uri) {
        // URIs that yield the same last segment share one file.
        File file = new File(filesDir + File.separator + TextFormatUtils.lastPathSegment(uri));

        // Existence is checked when downloadPDF is called, not when the Single is subscribed.
        return !file.exists()
                ? pdfDataSource.downloadPDF(uri)
                .map(PdfDownloader::checkResponse)
                .doOnSuccess(body -> Timber.d("Server contacted and has file"))
                .map(body -> writeToFile(body, file))
                .doOnSuccess(PdfDownloader::logDownloaded)
                .doOnError(Timber::e)
                : Single.just(file);
    }

    /**
     * A non-success response or a null body becomes a DownloadException whose message includes the
     * error body, so nothing is written.
     */
    private static ResponseBody checkResponse(Response<ResponseBody> response) throws Exception {
        if(!response.isSuccessful() || response.body() == null) {
            throw new DownloadException("Document was not found or server didn't respond"+ response.errorBody());
        }

        return response.body();
    }

    private static void logDownloaded(File file) throws Exception {
        Timber.d("File successfully downloaded %s", file.getPath());
    }

    /**
     * Copies the stream into the file through a 4096-byte buffer. On a read or write failure it
     * deletes the partial file, so the exists check in downloadPDF will not return it later, and
     * rethrows.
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
        } catch (IOException e) {
            //noinspection ResultOfMethodCallIgnored
            availableDirectory.delete();
            throw e;
        }
        return availableDirectory;
    }

    /**
     * Checked exception for a failed response or one without a body.
     */
    public static class DownloadException extends Exception {
        DownloadException(String message) {
            super(message);
        }
    }
}
