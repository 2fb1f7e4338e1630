/*
 * Converts auth tokens into an AuthModel by copying seven fields into its constructor, without
 * defaults, checks or changes.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper

import auth.model.AuthTokens
import auth.AuthModel
import javax.inject.Inject

class AuthEntityMapper @Inject constructor() : EntityMapper<AuthTokens, AuthModel>() {
    /**
     * Arguments are passed by position, so their order must match the AuthModel constructor; two
     * fields of the same type would still compile if swapped.
     */
    override fun map(authEntity: AuthTokens) = AuthModel(
            authEntity.userId,
            authEntity.accessToken,
            authEntity.tokenType,
            authEntity.refreshToken,
            authEntity.loginToken,
            authEntity.mobileHandshake,
            authEntity.isSocialUser
    )
}
