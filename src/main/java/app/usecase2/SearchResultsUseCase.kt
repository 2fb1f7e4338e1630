/*
 * Returns catalog entries for a query string by passing it unchanged to the repository's
 * fetchItems; the Single is returned as is.
 */
package app.usecase2

import app.repository2.CatalogRepository
import app.usecase3.SingleWithParamUseCase
import io.reactivex.Single
import javax.inject.Inject
import catalog.CatalogEntry as SearchResult

class SearchResultsUseCase @Inject constructor(
    private val repository: CatalogRepository,
) : SingleWithParamUseCase<String, List<SearchResult>> {

    override fun executeWith(parameter: String): Single<List<SearchResult>> {
        return repository.fetchItems(parameter)
    }
}
