/*
 * Supplies the configuration model by returning the preference store's history Single directly.
 * Each execute call reads the property again, with no caching or mapping in between.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import configuration.ConfigurationModel
import settings.repository.PreferenceStore
import io.reactivex.Single
import javax.inject.Inject
import app.usecase3.SingleUseCase

class GetAppSettingsUseCase @Inject constructor(private val appConfigurationRepository: PreferenceStore) :
    SingleUseCase<ConfigurationModel> {

    override fun execute(): Single<ConfigurationModel> {
        return appConfigurationRepository.history
    }
}
