/*
 * Maps an AuthTokens value to its userId string, reading no other field.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import auth.model.AuthTokens

internal object AuthTokenLookup : (AuthTokens) -> String {
    override fun invoke(authEntity: AuthTokens): String {
        return authEntity.userId
    }
}
