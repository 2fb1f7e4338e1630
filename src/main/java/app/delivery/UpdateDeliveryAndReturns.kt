/*
 * Exposes the repository's delivery-and-returns update as a Completable use case; execute just
 * hands back the repository's Completable.
 */
package app.delivery

import app.repository.ReviewRepository
import app.usecase3.CompletableUseCase
import io.reactivex.Completable
import javax.inject.Inject

class UpdateDeliveryAndReturns @Inject constructor(
        private val deliveryAndReturnsRepository: ReviewRepository
) : CompletableUseCase {

    override fun execute(): Completable = deliveryAndReturnsRepository.updateDeliveryAndReturns()
}
