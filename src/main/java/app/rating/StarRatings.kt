/*
 * Per-star display states paired with a numeric average.
 */
package app.rating

/* Star states of a rating; two ratings are equal when their stars are */
class StarRatings(
    val stars: Array<StarState?>,
    val average: Double
) {
    enum class StarState {
        EMPTY, HALF, FULL;
        companion object {
            @JvmStatic
            fun fromDouble(value: Double, isLast: Boolean): StarState {
                // Non-positive values give EMPTY, and values up to 0.5 give HALF only on the last
                // star; e.g. 0.3 gives HALF when isLast and FULL otherwise.
                return when {
                    value <= 0.0 -> EMPTY
                    value <= 0.5 && isLast -> HALF
                    else -> FULL
                }
            }
        }
    }
    companion object {
        const val MAX_STAR_RATING: Int = 5
    }
    override fun equals(other: Any?): Boolean {
        // average is ignored, so ratings with equal stars but different averages are equal;
        // hashCode uses the same array content.
        return other is StarRatings && stars.contentEquals(other.stars)
    }
    override fun hashCode(): Int {
        return stars.contentHashCode()
    }
}
