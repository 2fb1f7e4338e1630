/*
 * Injectable use case that passes an auth token to the account repository's setAuthToken and
 * returns that Completable unchanged.
 */
package app.config2

import app.repository.AccountRepository
import app.usecase3.CompletableWithParamUseCase
import io.reactivex.Completable
import javax.inject.Inject

class SaveAuthTokenUseCase @Inject constructor(private val appConfigurationRepository: AccountRepository) :
    CompletableWithParamUseCase<String> {

    override fun executeWith(authToken: String): Completable {
        return appConfigurationRepository.setAuthToken(authToken)
    }

    /**
     * Delegates to executeWith so callers can invoke the use case by name instead of through the
     * interface.
     */
    fun saveAuthToken(authToken: String): Completable = executeWith(authToken)
}
