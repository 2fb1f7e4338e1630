/*
 * Fetches one page of a recipe list from RecipeListDataSource and converts it into a
 * ProductSummary with SearchResultDataMapper.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.RecipeListDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog.SearchResultDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.RecipeListRequest;

import app.repository.ArticleRepository;

import model.ProductSummary;

import io.reactivex.Single;

import javax.inject.Inject;

public class RecipeListRepositoryImpl implements ArticleRepository {

    @NonNull
    private final RecipeListDataSource dataSource;

    @NonNull
    private final SearchResultDataMapper mapper;

    @Inject
    public RecipeListRepositoryImpl(@NonNull RecipeListDataSource dataSource, @NonNull SearchResultDataMapper mapper) {
        this.dataSource = dataSource;
        this.mapper = mapper;
    }

    /**
     * Category, sort order, page number and filter query go to the data source in that order; the
     * response is handed to SearchResultDataMapper::map.
     */
    @NonNull
    @Override
    public Single<ProductSummary> fetchProducts(@NonNull RecipeListRequest request) {
        // The request getters run when fetchProducts is called, not on subscription, so changing
        // the request afterwards does not alter the values already passed.
        return dataSource.retrieveRecipeList(request.getCategoryId(), request.getSortOrder(), request.getPageNumber(),
                request.getFilter())
                .map(mapper::map);
    }
}
