package auth

/**
 * The signed-in user's session: ids and tokens as AuthEntityMapper takes them from the stored
 * AuthTokens.
 */
data class AuthModel(
    val userId: String,
    val accessToken: String,
    val tokenType: String,
    val refreshToken: String,
    val loginToken: String,
    val mobileHandshake: String,
    val isSocialUser: Boolean
) {
    /**
     * Whether the account's payment pages are offered instead of its details page. The sessions
     * that the shop API hands out here carry no payment account, so none are offered.
     */
    fun shouldShowPayments(): Boolean = false
}
