/*
 * Injectable use case that takes a String and returns a Single of ConfigurationModel, which it
 * obtains from the preference store's getHistory call.
 */
package app.config2

import configuration.ConfigurationModel
import app.usecase3.SingleWithParamUseCase
import io.reactivex.Single
import javax.inject.Inject
import settings.repository.PreferenceStore

class LoadConfigUseCase @Inject constructor(private val appConfigurationRepository: PreferenceStore) :
    SingleWithParamUseCase<String, ConfigurationModel> {

    override fun executeWith(data: String): Single<ConfigurationModel> = appConfigurationRepository.getHistory()
}
