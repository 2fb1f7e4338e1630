/*
 * Parameterless SingleUseCase that returns the repository's getCart Single as is; caching, retries
 * and errors are whatever that Single does.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart

import app.repository.StoreRepository
import app.usecase3.SingleUseCase
import cart.CartModel
import io.reactivex.Single
import javax.inject.Inject

/**
 * Loads the current basket.
 */
class CartUseCase @Inject constructor(
    private val cartRepository: StoreRepository
) : SingleUseCase<CartModel> {

    override fun execute(): Single<CartModel> = cartRepository.getCart()
}
