/*
 * One repository, CartRepository, serves as the data source for clearing stored recent searches.
 */
package app.usecase2

import app.contract.CartRepository
import app.usecase3.CompletableUseCase
import io.reactivex.Completable
import javax.inject.Inject

class ClearRecentSearchesUseCase @Inject constructor(
    private val recentSearchDataSource: CartRepository,
) : CompletableUseCase {

    /**
     * The three removals run when execute is called, not on subscription; the returned Completable
     * is already complete, so subscribers cannot see a failure from them.
     */
    override fun execute(): Completable {
        // one call per stored recent-search type
        recentSearchDataSource.removeFromCart(0)
        recentSearchDataSource.removeFromCart(1)
        recentSearchDataSource.removeFromCart(2)
        return Completable.complete()
    }

    companion object
}
