/*
 * Posts an error report to the backend as JSON.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.ErrorReportRequest;

import io.reactivex.Completable;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ErrorHandlingDataSource {
    /**
     * The Completable completes on a 2xx answer and otherwise fails, so callers learn only whether
     * the report was accepted.
     */
    @Headers("Content-Type: application/json")
    @POST("errormessage")
    @NonNull
    Completable errorRequest(@Body ErrorReportRequest ErrorRequest);
}
