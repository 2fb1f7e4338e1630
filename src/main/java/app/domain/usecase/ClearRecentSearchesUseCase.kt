/*
 * Runs the cart repository's loadItems with true and completes when it succeeds, discarding the
 * emitted value.
 */
package app.domain.usecase

import app.cart.repository.CartRepository
import app.usecase3.CompletableUseCase
import io.reactivex.Completable
import javax.inject.Inject

class ClearRecentSearchesUseCase @Inject
constructor(private val repository: CartRepository) : CompletableUseCase {
    override fun execute(): Completable {
        return repository.loadItems(true).ignoreElement()
    }
}
