/*
 * Provides CatalogItemDetails for a page SEO URL under the CategoryRepository contract. It calls
 * the same retrieveCatalogItemDetails method as the page repository but converts the response with
 * CatalogItemDetailsMapper, so the two repositories differ only in which mapper shapes the result.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.CatalogItemDetailsPageDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog.CatalogItemDetailsMapper;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.CatalogItemDetails;

import io.reactivex.Single;

import javax.inject.Inject;

import app.repository.CategoryRepository;

public class CatalogItemDetailsRepositoryImpl implements CategoryRepository {

    @NonNull
    private final CatalogItemDetailsPageDataSource catalogItemDetailsDataSource;
    @NonNull
    private final CatalogItemDetailsMapper catalogItemDetailsMapper;


    @Inject
    public CatalogItemDetailsRepositoryImpl(@NonNull CatalogItemDetailsPageDataSource dataSource,
                                            @NonNull CatalogItemDetailsMapper mapper) {
        catalogItemDetailsDataSource = dataSource;
        catalogItemDetailsMapper = mapper;
    }

    @NonNull
    @Override
    public Single<CatalogItemDetails> getCatalogItemDetails(@NonNull String pageSeoUrl) {
        // An error from the data source reaches the subscriber as it is; the mapper runs only on a
        // successful emission.
        return catalogItemDetailsDataSource.retrieveCatalogItemDetails(pageSeoUrl)
                .map(catalogItemDetailsMapper::map);
    }
}
