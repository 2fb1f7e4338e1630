package coreviewmodels

/**
 * The signed-in user's access token as a screen needs it, e.g. for the handshake of an account
 * web page; null when nobody is signed in.
 */
data class AuthTokenViewModel(
    val accessToken: String?
)
