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
     * The account's payment pages can be offered: the session holds an access token, which those
     * pages need.
     */
    fun shouldShowPayments(): Boolean = accessToken.isNotBlank()
}
