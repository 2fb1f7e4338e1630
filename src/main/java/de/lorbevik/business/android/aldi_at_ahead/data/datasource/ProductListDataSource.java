/*
 * Fetches a page of products from a product catalog.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource;

import catalog.CatalogEntity;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Interface for retrieving product list.
 *
 */

public interface ProductListDataSource {

    /**
     * Retrofit leaves out any query parameter whose argument is null. Because query has encoded =
     * true, it is inserted as given, so the caller must percent-encode it first.
     */
    @GET("product/catalog")
    Single<CatalogEntity> retrieveProductList(@Query("catalogCode") String catalogCode,
                                              @Query("sort") String sort,
                                              @Query("currentPage") Integer currentPage,
                                              @Query("onSaleDate") String onSaleDate,
                                              @Query(value = "query", encoded = true) String query);
}
