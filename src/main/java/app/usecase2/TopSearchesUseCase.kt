/*
 * Returns search request items by passing the integer parameter unchanged to the repository's
 * fetchSections; the Single is returned as is.
 */
package app.usecase2

import app.repository2.CatalogRepository
import app.usecase3.SingleWithParamUseCase
import io.reactivex.Single
import javax.inject.Inject
import search.SearchRequestItem

class TopSearchesUseCase @Inject constructor(
    private val repository: CatalogRepository
) : SingleWithParamUseCase<Int, List<SearchRequestItem>> {

    override fun executeWith(parameter: Int): Single<List<SearchRequestItem>> {
        return repository.fetchSections(parameter)
    }
}
