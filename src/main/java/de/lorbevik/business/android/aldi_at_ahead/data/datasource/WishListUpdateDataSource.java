/*
 * Searches products for the wish list.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource;

import androidx.annotation.Nullable;

import catalog.CatalogEntity;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface WishListUpdateDataSource {

    /**
     * This uses the same search path as SearchResultsDataSource, with an added iswishlist flag
     * rendered as "true" or "false".
     */
    @GET("product/search")
    Single<CatalogEntity> retrieveWishListProductList(@Query("sort") @Nullable String sort,@Query("currentPage") @Nullable Integer currentPage,
                                                      @Query("query") @Nullable String query, @Query("iswishlist") boolean isWishlist);
}
