/*
 * Fetches the details of one catalog item by its product code.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource;

import androidx.annotation.NonNull;

import api.model.CatalogItemEntity;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * Interface for retrieving catalog item details data.
 *
 */

public interface CatalogItemDetailsPageDataSource {

    /**
     * The leading slash makes this path start at the host root, and the code is sent as the
     * product_code query parameter.
     */
    @GET("/mabe/api/v2/product")
    @Headers("Content-Type: application/json")
    Single<CatalogItemEntity> retrieveCatalogItemDetails(@Query("product_code") @NonNull String productCode);
}
