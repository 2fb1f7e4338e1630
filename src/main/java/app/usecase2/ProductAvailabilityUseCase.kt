/*
 * Saves a recent-search entry: the type and model from the parameter are passed to the catalog
 * repository's saveSection.
 */
package app.usecase2

import app.repository2.CatalogRepository
import app.usecase3.CompletableWithParamUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.AddRecentSearchParameter
import io.reactivex.Completable
import javax.inject.Inject

class ProductAvailabilityUseCase @Inject constructor(
    private val repository: CatalogRepository,
) : CompletableWithParamUseCase<AddRecentSearchParameter> {

    /**
     * Returns the repository's Completable directly, so the save happens and its errors arrive
     * only when that Completable runs.
     */
    override fun executeWith(parameter: AddRecentSearchParameter): Completable {
        return repository.saveSection(parameter.type, parameter.model)
    }
}
