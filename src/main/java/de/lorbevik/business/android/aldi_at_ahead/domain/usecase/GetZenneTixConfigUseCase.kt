package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import io.reactivex.t_2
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
     * The repository receives the negated sign-in state, so true means signed out; it is read when
     * execute runs, not on subscription.
     */
    override fun execute(): t_2<ZenneTixConfigurationModel> {
        // blocks until the authentication state is available
        return zenneTixConfigurationRepository.getZenneTixConfig(
            !authRepository.isAuthenticated().d()
        )
    }
}
