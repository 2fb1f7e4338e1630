package de.lorbevik.business.android.aldi_at_ahead.domain.request_object

/**
 * Parameters of a paged list request: the list (category) id, the store path or on-sale date,
 * the sort order, the joined filter string (null for none), the page number and whether the user
 * is a guest.
 */
data class RecipeListRequest(
    val categoryId: String,
    val storePath: String,
    val sortOrder: String?,
    val filter: String?,
    val pageNumber: Int,
    val guestUser: Boolean = false
) {
    fun isGuestUser(): Boolean = guestUser

    /** The search term is the list (category) id. */
    val searchQuery: String get() = categoryId
}
