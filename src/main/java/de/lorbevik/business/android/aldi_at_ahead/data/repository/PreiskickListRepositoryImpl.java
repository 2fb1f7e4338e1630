/*
 * Fetches the Preiskick product listing from the catalog data source and maps it into a
 * CartPayload. Before each request it writes the header count and the key-value view models into
 * public fields of the injected mapper, so the mapper holds whatever the most recent call stored
 * there. Catalog and channel arguments are fixed; only the category and the reset flag vary.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.PreiskickListConfigurationDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.preiskick.PreiskickListMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ParcelableKeyValue;

import io.reactivex.Single;

import java.util.ArrayList;

import javax.inject.Inject;

import cart.CartPayload;
import app.repository.FilterRepository;

public class PreiskickListRepositoryImpl implements FilterRepository {

    @NonNull
    private final PreiskickListConfigurationDataSource preiskickListDataSource;
    @NonNull
    private final PreiskickListMapper preiskickListMapper;

    @Inject
    public PreiskickListRepositoryImpl(@NonNull PreiskickListConfigurationDataSource dataSource,
                                       @NonNull PreiskickListMapper mapper) {
        preiskickListDataSource = dataSource;
        preiskickListMapper = mapper;
    }

    /**
     * Retrieves the Preiskick list from the data source, using "preiskick" when no category is given.
     */
    @Override
    @NonNull
    public Single<CartPayload> getPreiskickList(ArrayList<ParcelableKeyValue> preiskickViewModels,
                                                String param, boolean filterReset, int headerCount) {
        // These assignments happen when getPreiskickList is called, before any subscription, and
        // they overwrite the values stored by the previous call.
        preiskickListMapper.headerCellCount = headerCount;
        preiskickListMapper.promoSubTypeViewModels = preiskickViewModels;

        // Example: param "tv" with filterReset true requests category "tv" with flag 1, and a null
        // param with filterReset false requests "preiskick" with flag 0; the boolean always
        // becomes 1 or 0.
        if (param != null) {
            return preiskickListDataSource
                    .getPreiskickList("aldiProductCatalog", "Online", param, filterReset ? 1 : 0)
                    .map(preiskickListMapper::map);
        } else {
            return preiskickListDataSource
                    .getPreiskickList("aldiProductCatalog", "Online", "preiskick", filterReset ? 1 : 0)
                    .map(preiskickListMapper::map);
        }

    }
}
