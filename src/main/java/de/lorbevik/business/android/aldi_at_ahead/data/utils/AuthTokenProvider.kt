/*
 * Function object that returns the userId of the given AuthTokens, nothing else.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import auth.model.AuthTokens

internal object AuthTokenProvider : (AuthTokens) -> String {
    override fun invoke(authEntity: AuthTokens): String {
        return authEntity.userId
    }
}
