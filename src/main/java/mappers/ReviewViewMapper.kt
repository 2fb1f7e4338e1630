package mappers

import app.rating.ReviewItemViewModel
import rating.RatingStarsViewMapper
import review.Review
import javax.inject.Inject

/**
 * Turns one page of reviews from the backend into the rows of the reviews list, in the order
 * received, with their vote counts and photos (the first photo's URL stands for the review's
 * picture). The backend sends no reviewer details, so those start empty.
 */
class ReviewViewMapper @Inject constructor(
    private val ratingStarsViewMapper: RatingStarsViewMapper
) {

    fun map(reviews: List<Review>?): List<ReviewItemViewModel> =
        reviews.orEmpty().map { map(it) }

    /** position is the review's star rating: the row's accessibility text and a prefilled form read it. */
    private fun map(review: Review): ReviewItemViewModel =
        ReviewItemViewModel(
            title = review.title ?: "",
            body = review.text ?: "",
            username = review.nickname ?: "",
            // The submission time is an ISO date-time; the list shows its date part.
            formattedDate = review.submissionTime?.substringBefore('T') ?: "",
            ratingStars = ratingStarsViewMapper.toStarRatings(review.rating.toDouble(), false),
            position = review.rating,
            helpfulCount = review.helpfulCount,
            notHelpfulCount = review.notHelpfulCount,
            isLiked = false,
            isReported = false,
            id = review.id ?: "",
            submissionId = review.id ?: "",
            photoUrl = review.photos.firstOrNull()?.details?.source?.url,
            photoUrlLarge = review.photos.firstOrNull()?.details?.source?.url,
            photoUrlXL = review.photos.firstOrNull()?.details?.source?.url,
            hasPhoto = review.photos.isNotEmpty(),
            userLocation = "",
            isFeatured = false,
            ageValue = "",
            genderValue = "",
            photosList = review.photos,
            discount = false,
            recommendation = false,
            tracking = false,
            impression = false,
            pop = review.photos.isNotEmpty()
        )
}
