package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart

import app.repository.StoreRepository
import app.usecase3.CompletableWithParamUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.ServiceSelectionRequest
import io.reactivex.Completable
import javax.inject.Inject

/**
 * Removes a product from the basket: the entries of the product with the given additional
 * services, or, for a self-scanned product, the entry with the given pin code.
 */
class DeleteCartEntryUseCase @Inject constructor(
    private val cartRepository: StoreRepository
) : CompletableWithParamUseCase<ServiceSelectionRequest> {

    override fun executeWith(parameter: ServiceSelectionRequest): Completable =
        cartRepository.removeEntries(
            parameter.code,
            parameter.additionalServices,
            parameter.hasPinCode,
            parameter.pinCode
        )
}
