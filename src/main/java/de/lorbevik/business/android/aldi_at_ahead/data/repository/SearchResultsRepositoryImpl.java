/*
 * Serves recipe listings through the shared search base class, which receives the search data
 * source, the result mapper and the fixed type "RECIPE".
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.SearchResultsDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog.SearchResultDataMapper;

import app.repository.ListingRepository;

import model.ProductSummary;

import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.RecipeListRequest;
import io.reactivex.Single;
import javax.inject.Inject;

public class SearchResultsRepositoryImpl extends BaseSearchRepository<ProductSummary> implements ListingRepository {

    @Inject
    public SearchResultsRepositoryImpl(@NonNull SearchResultsDataSource searchResultsDataSource, @NonNull SearchResultDataMapper searchResultDataMapper) {
        // The "RECIPE" literal is handed to the base together with the data source and mapper; the
        // base decides how it is used.
        super(searchResultsDataSource, searchResultDataMapper, "RECIPE");
    }

    @NonNull
    @Override
    public Single<ProductSummary> fetchRecipeListing(@NonNull RecipeListRequest request) {
        // Adds nothing of its own; request handling lives in the base class's retrieveProducts.
        return retrieveProducts(request);
    }

}
