package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import io.reactivex.Observable
import javax.inject.Inject
import app.repository.StoreRepository

/**
 * Passes the cart repository's total item count stream to callers without changing it.
 */
class CartItemCountUseCase @Inject constructor(
    private val cartRepository: StoreRepository
) {
    /**
     * Fetches an observable object that emits the total item count of the cart.
     */
    fun observeCartItemCount(): Observable<Int> {
        return cartRepository.cartCount
    }
}
