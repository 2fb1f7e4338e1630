/*
 * Serves the catalog item details page to callers of ProductCatalogRepository by fetching it from
 * a data source and converting the result with a mapper. getCatalogPage forwards the SEO URL
 * unchanged and maps the single emitted value, and failures from the data source pass through the
 * Single untouched.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.CatalogItemDetailsPageDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog.CatalogItemDetailsPageMapper;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.CatalogItemDetailsPage;

import io.reactivex.Single;

import javax.inject.Inject;

import app.repository.ProductCatalogRepository;

public class CatalogItemDetailsPageRepositoryImpl implements ProductCatalogRepository {

    @NonNull
    private final CatalogItemDetailsPageDataSource catalogItemDetailsPageDataSource;

    @NonNull
    private final CatalogItemDetailsPageMapper catalogItemDetailsPageMapper;

    /**
     * The constructor is package-private, so code outside this package gets instances from the
     * factory or from injection.
     */
    @Inject
        //Dagger constructor annotation
    CatalogItemDetailsPageRepositoryImpl(
            @NonNull CatalogItemDetailsPageDataSource catalogItemDetailsPageDataSource,
            @NonNull CatalogItemDetailsPageMapper catalogItemDetailsPageMapper) {
        this.catalogItemDetailsPageDataSource = catalogItemDetailsPageDataSource;
        this.catalogItemDetailsPageMapper = catalogItemDetailsPageMapper;
    }

    @NonNull
    @Override
    public Single<CatalogItemDetailsPage> getCatalogPage(@NonNull String pageSeoUrl) {
        // Nothing runs until subscription, and the mapper only sees successful results.
        return catalogItemDetailsPageDataSource.retrieveCatalogItemDetails(pageSeoUrl)
                .map(catalogItemDetailsPageMapper::map);
    }
}
