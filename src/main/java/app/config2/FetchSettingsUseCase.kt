/*
 * Injectable single-value use case that hands callers the preference store's getProfile result
 * directly, typed as a Single of LocalizableData.
 */
package app.config2

import app.config.LocalizableData
import app.usecase3.SingleUseCase
import io.reactivex.Single
import javax.inject.Inject
import settings.repository.PreferenceStore

class FetchSettingsUseCase @Inject constructor(private val appConfigurationRepository: PreferenceStore) :
    SingleUseCase<LocalizableData> {

    override fun execute(): Single<LocalizableData> {
        return appConfigurationRepository.getProfile()
    }
}
