package de.lorbevik.business.android.aldi_at_ahead.data.datasource;

import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Downloads a document (PDF) from an absolute URL.
 */
public interface PdfDataSource {

    @Streaming
    @GET
    Single<Response<ResponseBody>> downloadPDF(@Url String url);
}
