/*
 * Injectable use case that stores a version string by passing it straight to the preference
 * store's setOtherString and returning the resulting Completable.
 */
package app.config2

import app.usecase3.CompletableWithParamUseCase
import io.reactivex.Completable
import javax.inject.Inject
import settings.repository.PreferenceStore

class SaveAppVersionUseCase @Inject constructor(
    private val appConfigurationRepository: PreferenceStore
) : CompletableWithParamUseCase<String> {

    override fun executeWith(currentAppVersion: String): Completable = appConfigurationRepository.setOtherString(currentAppVersion)
}
