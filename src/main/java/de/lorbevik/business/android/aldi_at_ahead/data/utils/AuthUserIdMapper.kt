/*
 * Extracts the user id from AuthTokens, for use as an Rx mapping function.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import auth.model.AuthTokens

internal object AuthUserIdMapper : (AuthTokens) -> String {
    override fun invoke(authEntity: AuthTokens): String {
        return authEntity.userId
    }
}
