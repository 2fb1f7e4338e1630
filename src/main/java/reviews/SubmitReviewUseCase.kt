/*
 * Submits a review by passing the request's fields to ReviewSubmissionRepository.submitReview and
 * returning the repository's Completable unchanged, with no validation or scheduling of its own.
 */
package reviews

import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.SubmitReviewParameter as ReviewSubmissionRequest
import app.repository.ReviewSubmissionRepository
import app.usecase3.CompletableWithParamUseCase
import javax.inject.Inject
import io.reactivex.Completable

class SubmitReviewUseCase @Inject constructor(private val repository: ReviewSubmissionRepository) :
    CompletableWithParamUseCase<ReviewSubmissionRequest> {
    override fun executeWith(parameter: ReviewSubmissionRequest): Completable {
        // Arguments are passed by position, so their order must match submitReview's parameter
        // list.
        return repository.submitReview(parameter.id, parameter.rating, parameter.title, parameter.text,
            parameter.age, parameter.gender, parameter.username, parameter.email,
            parameter.reviewSubmissionCallback, parameter.bvHostedAuthenticationProvider, parameter.callbackUrl)
    }
}
