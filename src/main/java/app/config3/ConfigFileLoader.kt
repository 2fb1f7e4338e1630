/*
 * Serves as an injectable single-parameter use case that fetches a named configuration file from
 * the content repository as a PageTypeList.
 */
package app.config3

import app.usecase3.SingleWithParamUseCase
import de.lorbevik.business.android.aldi_at_ahead.data.repository.ContentRepository
import io.reactivex.Single
import javax.inject.Inject
import remoteconfig.PageTypeList

/** Loads the named configuration file through the app configuration repository. */
class ConfigFileLoader @Inject constructor(private val appConfigurationRepository: ContentRepository) :
    SingleWithParamUseCase<String, PageTypeList> {

    /**
     * The file name is passed on unchanged, and the repository's Single is returned without added
     * mapping or error handling.
     */
    override fun executeWith(fileName: String): Single<PageTypeList> = appConfigurationRepository.fetchContent(fileName)
}
