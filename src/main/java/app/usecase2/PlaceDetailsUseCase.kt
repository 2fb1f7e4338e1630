/*
 * Returns the LocationModel for a string parameter by passing that string straight to the catalog
 * repository's fetchCatalog.
 */
package app.usecase2

import app.repository2.CatalogRepository
import app.usecase3.SingleWithParamUseCase
import io.reactivex.Single
import javax.inject.Inject
import searchmodel.LocationModel

class PlaceDetailsUseCase @Inject constructor(
    private val repository: CatalogRepository,
) : SingleWithParamUseCase<String, LocationModel> {

    override fun executeWith(parameter: String): Single<LocationModel> {
        return repository.fetchCatalog(parameter)
    }
}
