package settings

import configuration.ConfigurationModel
import io.reactivex.Single
import settings.repository.PreferenceStore
import javax.inject.Inject

/** Read access to the app configuration last stored on the device. */
class ConfigurationRepository @Inject constructor(
    private val preferenceStore: PreferenceStore
) {

    fun getConfiguration(): Single<ConfigurationModel> = preferenceStore.getHistory()
}
