/*
 * Supplies the app configuration by returning the preference store's stateFlag Single directly.
 * Each execute call reads that property again, and nothing is mapped here.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import model.AppConfiguration
import settings.repository.PreferenceStore
import io.reactivex.Single
import javax.inject.Inject
import app.usecase3.SingleUseCase

class GetAppConfigurationUseCase @Inject constructor(private val appConfigurationRepository: PreferenceStore) :
    SingleUseCase<AppConfiguration> {

    override fun execute(): Single<AppConfiguration> {
        return appConfigurationRepository.stateFlag
    }
}
