package mappers

import app.rating.AverageRatingViewModel
import app.rating.RatingSummaryViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ContentType
import rating.RatingStarsViewMapper
import javax.inject.Inject

/** Builds the reviews screen's summary (average, its stars, the review count) with an empty list. */
class ReviewsScreenViewMapper @Inject constructor(
    private val ratingStarsViewMapper: RatingStarsViewMapper
) {

    fun toViewModel(averageRating: Double, reviewCount: Int, type: ContentType): RatingSummaryViewModel =
        RatingSummaryViewModel(
            AverageRatingViewModel(
                averageRating,
                ratingStarsViewMapper.toStarRatings(averageRating, true),
                reviewCount
            ),
            type
        )
}
