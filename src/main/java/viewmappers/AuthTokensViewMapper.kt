package viewmappers

import auth.AuthModel
import coreviewmodels.AuthTokenViewModel
import javax.inject.Inject

/**
 * Picks the token that web pages opened from the "more" menu receive as their
 * mobile-handshake parameter: the session's mobile handshake. No session gives no token.
 */
class AuthTokensViewMapper @Inject constructor() {

    fun map(authModel: AuthModel?): AuthTokenViewModel =
        AuthTokenViewModel(authModel?.mobileHandshake)
}
