package viewmodels

/**
 * Header of the more menu for a signed-in user: the name shown and the avatar image URL.
 * A null userName means no user data was available.
 */
data class HeaderModel(val userName: String?, val imageUrl: String?)
