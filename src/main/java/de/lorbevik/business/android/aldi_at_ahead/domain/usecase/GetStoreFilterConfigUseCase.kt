package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import appconfig.AppConfigurationRepository
import app.usecase3.SingleUseCase
import configuration.StoreFilterConfig
import io.reactivex.Single
import javax.inject.Inject

/**
 * This use case is responsible for fetching the [StoreFilterConfig] from the app configuration.
 * @property appConfigurationRepository [AppConfigurationRepository]
 */
class GetStoreFilterConfigUseCase @Inject constructor(
        private val appConfigurationRepository: AppConfigurationRepository
) : SingleUseCase<StoreFilterConfig> {
    /**
     * Gets the [StoreFilterConfig] from the [AppConfigurationRepository].
     * @return [Single]
     */
    override fun execute(): Single<StoreFilterConfig> {
        // The repository's Single is returned as it is, so its errors and any caching it applies
        // pass straight to the caller.
        return appConfigurationRepository.getStoreFilterConfig()
    }
}
