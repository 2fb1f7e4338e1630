/*
 * Exposes a page configuration lookup as a single-parameter use case: executeWith passes the page
 * key straight to the repository and returns its Single of string-to-string entries unchanged.
 */
package page.config

import app.usecase3.SingleWithParamUseCase
import io.reactivex.Single
import repository.PageConfigurationRepository
import javax.inject.Inject

class PageConfigSource @Inject constructor(
        private val pageConfigurationRepository: PageConfigurationRepository
) : SingleWithParamUseCase<String, Map<String, String>> {

    override fun executeWith(pageKey: String): Single<Map<String, String>> =
        pageConfigurationRepository.getPageConfiguration(pageKey)

}
