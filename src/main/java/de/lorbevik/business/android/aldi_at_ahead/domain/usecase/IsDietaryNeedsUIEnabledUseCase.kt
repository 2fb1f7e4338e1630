package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import appconfig.AppConfigurationRepository
import app.usecase3.SingleUseCase
import configuration.ConfigurationModel
import io.reactivex.Single
import javax.inject.Inject

/**
 * Use case that tells whether or not we should show the dietary needs UI based on the app configuration.
 * @property appConfigurationRepository [AppConfigurationRepository]
 */
class IsDietaryNeedsUIEnabledUseCase @Inject constructor(
    private val appConfigurationRepository: AppConfigurationRepository
) : SingleUseCase<Boolean> {

    /**
     * Reads the flag from the current configuration, if the flag is true then we mark it as enabled.
     */
    override fun execute(): Single<Boolean> {
        // The configuration is read on subscription, so the Single holds the
        // flag as it stands when it is subscribed to.
        return Single.fromCallable { (appConfigurationRepository.getConfiguration().blockingGet() as ConfigurationModel).isDietaryNeedsUIEnabled() }
    }
}
