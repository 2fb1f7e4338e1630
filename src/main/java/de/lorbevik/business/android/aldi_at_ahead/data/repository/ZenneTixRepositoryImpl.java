/*
 * Fetches the ZenneTix configuration from the catalog data source and maps it into
 * ZenneTixConfigurationModel for ProductRepository callers.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.ZenneTixConfigurationDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.zennetix.ZenneTixDataMapper;
import io.reactivex.Single;

import javax.inject.Inject;

import app.repository.ProductRepository;
import zennetix.ZenneTixConfigurationModel;

public class ZenneTixRepositoryImpl implements ProductRepository {

    @NonNull
    private final ZenneTixConfigurationDataSource zenneTixDataSource;
    @NonNull
    private final ZenneTixDataMapper zenneTixMapper;

    @Inject
    public ZenneTixRepositoryImpl(@NonNull ZenneTixConfigurationDataSource dataSource,
                                     @NonNull ZenneTixDataMapper mapper) {
        zenneTixDataSource = dataSource;
        zenneTixMapper = mapper;
    }

    /**
     * Retrieves the special buys configuration from the data source and maps it to the domain model.
     */
    @Override
    @NonNull
    public Single<ZenneTixConfigurationModel> getZenneTixConfiguration(boolean filterReset) {
        // Catalog, channel and category are fixed, so only filterReset varies between calls.
        // Unlike the Preiskick repository, the boolean is passed on as it is rather than as 1 or
        // 0, and errors reach the subscriber unmapped.
        return zenneTixDataSource.getZenneTix("aldiProductCatalog", "Online", "specialbuy", filterReset)
                .map(zenneTixMapper::map);
    }
}
