package login

import android.content.Context

/**
 * What the social sign-in hands to the screen that completes a social login: the social network,
 * its access token and the user's id there, the e-mail, and which account details are still
 * missing.
 */
class LoginData(
    val context: Context,
    val socialNetwork: String,
    val accessToken: String,
    val socialUid: String,
    val email: String,
    val isEmailMissing: Boolean,
    val isUsernameMissing: Boolean,
    val isPasswordMissing: Boolean
)
