/*
 * Sends an ErrorReportRequest; the Completable signals only success or failure, with no value.
 */
package app.repository;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.ErrorReportRequest;
import io.reactivex.Completable;

public interface ErrorReportRepository {

  @NonNull
  Completable errorRequest(@NonNull ErrorReportRequest errorReportRequest);
}
