package appconfig

import config.AppConfigResponse
import configuration.ConfigurationModel
import configuration.StoreFilterConfig
import io.reactivex.Single
import javax.inject.Inject
import settings.repository.PreferenceStore

/**
 * The app configuration as the configuration store holds it: the store-filter settings and the
 * app-info response fetched at start.
 */
class AppConfigurationRepository @Inject constructor(private val store: PreferenceStore) {

    fun getStoreFilterConfig(): Single<StoreFilterConfig> = store.stateLevel

    fun getAppConfigResponse(): Single<AppConfigResponse> = store.session

    /** The app configuration last stored on the device. */
    fun getConfiguration(): Single<ConfigurationModel> = store.getHistory()
}
