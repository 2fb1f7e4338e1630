/*
 * Loads the ZenneTix configuration by passing the negation of the login state to the configuration
 * repository.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import io.reactivex.Single
import javax.inject.Inject
import app.repository.CartRepository
import app.repository.ProductRepository
import zennetix.ZenneTixConfigurationModel
import app.usecase3.SingleUseCase

class GetZenneTixConfigUseCase @Inject constructor(
    private val zenneTixConfigurationRepository: ProductRepository,
    private val authRepository: CartRepository,
) : SingleUseCase<ZenneTixConfigurationModel> {

    /**
     * blockingGet runs when execute is called, not on subscription, so the calling thread waits
     * there.
     */
    override fun execute(): Single<ZenneTixConfigurationModel> {
        // blocks until the authentication state is available
        return zenneTixConfigurationRepository.getZenneTixConfiguration(
            !authRepository.isLoggedIn().blockingGet()
        )
    }
}
