/*
 * Routes error reports to the injected ErrorHandlingDataSource: errorRequest hands on the request
 * object unchanged and returns the data source's Completable as it is, with no retry, mapping or
 * error handling of its own.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.ErrorHandlingDataSource;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.ErrorReportRequest;

import io.reactivex.Completable;

import javax.inject.Inject;

import app.repository.ErrorReportRepository;

public class ErrorRepositoryImpl implements ErrorReportRepository {

    @NonNull
    private final ErrorHandlingDataSource errorHandlingDataSource;

    @Inject
    public ErrorRepositoryImpl(@NonNull ErrorHandlingDataSource dataSource) {
        errorHandlingDataSource = dataSource;
    }

    @Override
    @NonNull
    public Completable errorRequest(@NonNull ErrorReportRequest errorReportRequest) {

            // Whether the report is sent at call time or on subscription depends on the data
            // source.
            return errorHandlingDataSource.errorRequest(errorReportRequest);
    }
}
