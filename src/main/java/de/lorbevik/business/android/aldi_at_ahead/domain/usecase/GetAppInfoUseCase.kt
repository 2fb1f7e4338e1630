package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import appconfig.AppConfigurationRepository
import app.usecase3.SingleUseCase
import config.AppConfigResponse
import io.reactivex.Single
import javax.inject.Inject

/**
 * This use case is responsible for fetching the [AppConfigResponse].
 * @property appConfigurationRepository [AppConfigurationRepository]
 */
class GetAppInfoUseCase @Inject constructor(
    private val appConfigurationRepository: AppConfigurationRepository
) : SingleUseCase<AppConfigResponse> {

    /**
     * Gets the [AppConfigResponse] from the [AppConfigurationRepository].
     * @return [Single]<[AppConfigResponse]>
     */
    override fun execute(): Single<AppConfigResponse> {
        // The repository's Single is returned unchanged. Nothing is added here, so errors and any
        // caching come from the repository itself.
        return appConfigurationRepository.getAppConfigResponse()
    }

}
