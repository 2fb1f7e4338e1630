package rating

import app.rating.StarRatings
import javax.inject.Inject

/**
 * Turns an average rating (0..5) into the five star states shown for it. With half stars
 * allowed, a remainder from 0.25 up to 0.75 shows a half star and from 0.75 a full one; without,
 * the remainder is rounded to a full or an empty star.
 */
class RatingStarsViewMapper @Inject constructor() {

    fun toStarRatings(rating: Double, allowHalfStars: Boolean): StarRatings {
        val value = rating.coerceIn(0.0, StarRatings.MAX_STAR_RATING.toDouble())
        val stars = arrayOfNulls<StarRatings.StarState>(StarRatings.MAX_STAR_RATING)
        for (i in stars.indices) {
            val remainder = value - i
            stars[i] = when {
                remainder >= 1.0 -> StarRatings.StarState.FULL
                allowHalfStars && remainder >= 0.75 -> StarRatings.StarState.FULL
                allowHalfStars && remainder >= 0.25 -> StarRatings.StarState.HALF
                !allowHalfStars && remainder >= 0.5 -> StarRatings.StarState.FULL
                else -> StarRatings.StarState.EMPTY
            }
        }
        return StarRatings(stars, value)
    }

    /** As [toStarRatings]; a missing rating shows five empty stars. */
    fun map(rating: Double?, allowHalfStars: Boolean): StarRatings =
        toStarRatings(rating ?: 0.0, allowHalfStars)
}
