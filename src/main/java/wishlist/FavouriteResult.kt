package wishlist

/**
 * Whether more entries may be added to the shopping list (or loaded into it): the number of
 * entries it would then hold, the configured maximum, and whether that stays within the maximum.
 */
data class FavouriteResult(val count: Int, val maxCount: Int, val isSuccessful: Boolean) {
    /** The configured maximum: the same as [maxCount]. */
    val limit: Int
        get() = maxCount

    /** The same as [isSuccessful]. */
    fun isAllowed(): Boolean = isSuccessful
}
