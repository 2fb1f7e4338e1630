package mappers

import app.rating.ReviewItemViewModel
import rating.RatingStarsViewMapper
import review.Review
import javax.inject.Inject

/**
 * Turns one page of reviews from the backend into the rows of the reviews list, in the order
 * received. The backend sends no votes, photos or reviewer details, so those start empty.
 */
class ReviewViewMapper @Inject constructor(
    private val ratingStarsViewMapper: RatingStarsViewMapper
) {

    fun map(reviews: List<Review>?): List<ReviewItemViewModel> =
        reviews.orEmpty().mapIndexed { index, review -> map(review, index) }

    private fun map(review: Review, position: Int): ReviewItemViewModel =
        ReviewItemViewModel(
            title = review.title ?: "",
            body = review.text ?: "",
            username = review.nickname ?: "",
            // The submission time is an ISO date-time; the list shows its date part.
            formattedDate = review.submissionTime?.substringBefore('T') ?: "",
            ratingStars = ratingStarsViewMapper.toStarRatings(review.rating.toDouble(), false),
            position = position,
            helpfulCount = 0,
            notHelpfulCount = 0,
            isLiked = false,
            isReported = false,
            id = review.id ?: "",
            submissionId = review.id ?: "",
            photoUrl = null,
            photoUrlLarge = null,
            photoUrlXL = null,
            hasPhoto = false,
            userLocation = "",
            isFeatured = false,
            ageValue = "",
            genderValue = "",
            photosList = emptyList(),
            discount = false,
            recommendation = false,
            tracking = false,
            impression = false,
            pop = false
        )
}
