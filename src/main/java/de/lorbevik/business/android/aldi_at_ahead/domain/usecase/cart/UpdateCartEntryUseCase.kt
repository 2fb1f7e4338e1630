package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart

import app.repository.StoreRepository
import app.usecase3.SingleWithParamUseCase
import cart.QuantityUpdateResult
import io.reactivex.Single
import request.AddToBasketRequest
import javax.inject.Inject

/**
 * Changes the quantity of a basket entry and reports the outcome. A quantity typed in by hand,
 * or a request that does not increment, replaces the quantity in the basket; otherwise the
 * quantity is added.
 */
class UpdateCartEntryUseCase @Inject constructor(
    private val cartRepository: StoreRepository
) : SingleWithParamUseCase<AddToBasketRequest, QuantityUpdateResult> {

    override fun executeWith(parameter: AddToBasketRequest): Single<QuantityUpdateResult> =
        cartRepository.updateQuantity(
            parameter.productCode,
            parameter.compositionCodes,
            parameter.quantity,
            false,
            null,
            parameter.isManualEntry || !parameter.isIncrement
        )
}
