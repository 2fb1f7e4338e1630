package app.domain.usecase

import app.cart.repository.CartRepository
import app.usecase3.CompletableUseCase
import io.reactivex.Completable
import javax.inject.Inject

class ClearRecentSearchesUseCase @Inject
constructor(private val repository: CartRepository) : CompletableUseCase {
    // Clears the stored items; callers see only completion or the error.
    override fun execute(): Completable {
        return repository.clear()
    }
}
