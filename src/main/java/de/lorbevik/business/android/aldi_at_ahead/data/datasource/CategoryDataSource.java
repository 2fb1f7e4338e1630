/*
 * Fetches the configuration of a subcategory screen with one GET request.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource;

import androidx.annotation.NonNull;

import categories.CategoryEntity;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Interface for retrieving subcategory screen configuration.
 *
 */
public interface CategoryDataSource {

    @GET("categories")
    Single<CategoryEntity> retrieveSubcategoryScreenConfiguration(@Query("catalogId") @NonNull String catalogId,
                                                                  @Query("catalogVersionId") @NonNull String catalogVersionId,
                                                                  @Query("categoryId") @NonNull String categoryId);
}
