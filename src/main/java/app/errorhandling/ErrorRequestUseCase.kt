/*
 * Wraps the given string in an ErrorReportRequest and hands it to the repository's errorRequest;
 * the returned Completable signals only completion or failure, with no result value.
 */
package app.errorhandling

import app.repository.ErrorReportRepository
import app.usecase3.CompletableWithParamUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.ErrorReportRequest as ErrorRequestObject
import io.reactivex.Completable
import javax.inject.Inject

// Reports an error through the error handling repository
class ErrorRequestUseCase @Inject constructor(
    private val errorHandlingRepository: ErrorReportRepository
) : CompletableWithParamUseCase<String> {

    override fun executeWith(parameter: String): Completable {
        return errorHandlingRepository.errorRequest(
            ErrorRequestObject(parameter)
        )
    }

}
