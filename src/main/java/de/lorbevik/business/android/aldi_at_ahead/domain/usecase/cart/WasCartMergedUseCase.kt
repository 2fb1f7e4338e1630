package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart

import app.repository.StoreRepository
import app.usecase3.SingleUseCase
import io.reactivex.Single
import javax.inject.Inject

/**
 * Tells whether the last login merged the guest basket into a non-empty user basket, so that the
 * basket screen can announce it once.
 */
class WasCartMergedUseCase @Inject constructor(
    private val cartRepository: StoreRepository
) : SingleUseCase<Boolean> {

    override fun execute(): Single<Boolean> = cartRepository.wasCartMerged()
}
