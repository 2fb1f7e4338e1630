package app.usecase

import app.usecase3.SingleUseCase
import configuration.ConfigurationModel
import io.reactivex.Single
import settings.repository.PreferenceStore
import javax.inject.Inject

/**
 * Tells whether the custom stock check feature toggle is on in the stored app configuration.
 */
class IsCustomStockCheckEnabledUseCase @Inject constructor(private val appConfigurationRepository: PreferenceStore) :
    SingleUseCase<Boolean> {

    override fun execute(): Single<Boolean> =
        appConfigurationRepository.history.map { configuration: ConfigurationModel -> configuration.isCustomStockCheck }
}
