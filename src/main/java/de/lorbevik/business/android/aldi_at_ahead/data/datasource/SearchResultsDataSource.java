/*
 * Runs a product search and returns one page of results.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource;

import androidx.annotation.Nullable;

import catalog.CatalogEntity;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * interface for handling search screen Data source
 */

public interface SearchResultsDataSource {
    /**
     * Null sort, currentPage or query arguments are left out of the request URL.
     */
    @GET("product/search")
    Single<CatalogEntity> retrieveProductList(@Query("sort") @Nullable String sort,@Query("currentPage") @Nullable Integer currentPage,@Query("query") @Nullable String query);
}
