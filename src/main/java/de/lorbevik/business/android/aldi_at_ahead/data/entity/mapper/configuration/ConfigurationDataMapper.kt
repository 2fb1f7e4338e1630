/*
 * Turns the filter list in a configuration entity's runtime configuration into a StoreFilterConfig
 * holding code and label pairs. The list comes back empty when the runtime configuration or its
 * filters are missing.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.configuration

import app.config.ConfigurationEntity
import configuration.StoreFeature
import configuration.StoreFilterConfig
import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.EntityMapper
import java.util.ArrayList
import javax.inject.Inject
import timber.log.Timber

class ConfigurationDataMapper @Inject constructor() :
    EntityMapper<ConfigurationEntity, StoreFilterConfig>() {
    override fun map(configurationEntity: ConfigurationEntity): StoreFilterConfig {
        // Filters are added in source order, and a StoreFilterConfig is returned even when nothing
        // gets added.
        val storeFilters: MutableList<StoreFeature> = ArrayList()
        val runtimeConfiguration = configurationEntity.runtimeConfiguration
        val storeFeatureFiltersList = runtimeConfiguration?.filters
        if (runtimeConfiguration != null && storeFeatureFiltersList != null) {
            // Each filter is mapped on its own. If building one StoreFeature throws, the error is
            // logged as a warning and that filter is skipped, while the rest are still mapped.
            Stream.of(storeFeatureFiltersList).forEach { filter ->
                try {
                    storeFilters.add(
                        StoreFeature(
                            filter.filterCode,
                            filter.filterLabel
                        )
                    )
                } catch (e: Exception) {
                    Timber.w(e)
                }
            }
        }
        return StoreFilterConfig(storeFilters)
    }
}
