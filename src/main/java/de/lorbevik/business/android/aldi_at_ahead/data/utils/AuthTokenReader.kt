/*
 * Turns an AuthTokens value into its userId string for use as a mapper.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import auth.model.AuthTokens

internal object AuthTokenReader : (AuthTokens) -> String {
    override fun invoke(authEntity: AuthTokens): String {
        return authEntity.userId
    }
}
