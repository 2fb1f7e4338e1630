package token

import app.repository.CartRepository
import app.usecase3.CompletableUseCase
import io.reactivex.Completable
import javax.inject.Inject

/** Renews the session's access token with the stored refresh token. */
class RefreshTokenUseCase @Inject constructor(
    private val authRepository: CartRepository
) : CompletableUseCase {

    override fun execute(): Completable = authRepository.refreshToken()
}
