package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import appconfig.AppConfigurationRepository
import app.usecase3.SingleUseCase
import configuration.ConfigurationModel
import io.reactivex.Single
import javax.inject.Inject
import app.config.MapConfiguration

/**
 * This use case is responsible for fetching the [MapConfiguration] from the current configuration.
 * @property appConfigurationRepository [AppConfigurationRepository]
 */
class GetLocalConfigUseCase @Inject constructor(
        private val appConfigurationRepository: AppConfigurationRepository
) : SingleUseCase<MapConfiguration> {
    /**
     * Reads the [MapConfiguration] from the current configuration.
     * @return [Single]
     */
    override fun execute(): Single<MapConfiguration> {
        // The configuration is read inside execute(), not on subscription, so the Single holds the
        // map configuration as it stood when this method was called.
        return Single.just((appConfigurationRepository.getConfiguration().blockingGet() as ConfigurationModel).mapConfiguration)
    }
}
