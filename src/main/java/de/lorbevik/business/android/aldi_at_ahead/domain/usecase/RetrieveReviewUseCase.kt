package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import app.usecase3.SingleWithParamUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.ReviewsRequest as RetrieveReviewParameter
import io.reactivex.Single
import javax.inject.Inject
import app.repository.ReviewSubmissionRepository
import review.ReviewList

/**
 * This use case is responsible for triggering the review details retrieval process.
 * @property repository [ReviewSubmissionRepository]
 */
class RetrieveReviewUseCase @Inject constructor(
        private val repository: ReviewSubmissionRepository
) : SingleWithParamUseCase<RetrieveReviewParameter, ReviewList> {

    /**
     * Given a [retrieveReviewParameter] we attempt to fetch the list of reviews.
     * @param retrieveReviewParameter [RetrieveReviewParameter] parameters needed for retrieving the reviews.
     * @return [Single]<[ReviewList]>
     */
    override fun executeWith(retrieveReviewParameter: RetrieveReviewParameter): Single<ReviewList> {
        // The four values are passed by position as product code, sort order, current page and
        // page size (the repository starts at page * page size), so this order must match its
        // signature.
        return repository.getReviews(retrieveReviewParameter.getProductCode(),
                retrieveReviewParameter.getSortOrder(), retrieveReviewParameter.getCurrentPage(), retrieveReviewParameter.getPageSize())
    }
}
