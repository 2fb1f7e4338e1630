package app.rating

/* Average rating, its star breakdown and the number of reviews */
data class AverageRatingViewModel(
    val averageRating: Double,
    val starRatings: StarRatings,
    val numberOfReviews: Int
)
