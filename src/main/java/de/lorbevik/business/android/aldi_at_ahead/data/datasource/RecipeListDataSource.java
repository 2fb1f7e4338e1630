/*
 * Fetches a page of recipes through the product catalog endpoint.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import catalog.CatalogEntity;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Interface for retrieving recipe list.
 *
 */
public interface RecipeListDataSource {

    /**
     * The path matches the product list call, but query is left unencoded here, so Retrofit
     * percent-encodes it. Null sort, page or query arguments are omitted from the URL.
     */
    @GET("product/catalog")
    Single<CatalogEntity> retrieveRecipeList(@Query("catalogCode") @NonNull String catalogCode,
                                             @Query("sort") @Nullable String sort,
                                             @Query("currentPage") @Nullable Integer currentPage,
                                             @Query("query") @Nullable String query);
}
