/*
 * Reports whether a user is logged in by returning the auth repository's isLoggedIn Single
 * unchanged.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import io.reactivex.Single
import javax.inject.Inject
import app.repository.CartRepository
import app.usecase3.SingleUseCase

class IsAuthenticatedUseCase @Inject constructor(private val authRepository: CartRepository) :
    SingleUseCase<Boolean> {

    override fun execute(): Single<Boolean> {
        return authRepository.isLoggedIn()
    }
}
