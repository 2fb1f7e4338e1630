/*
 * Fetches the ZenneTix configuration for one category of a catalog version.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource;

import androidx.annotation.NonNull;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

import specialbuysentity.ZenneTixEntity;

/**
 * Interface for retrieving special buys configuration.
 *
 */

public interface ZenneTixConfigurationDataSource {

    /**
     * The relative "categories" path is also used by CategoryDataSource, but the answer is parsed
     * into a ZenneTixEntity, and isAnonymous is sent as "true" or "false".
     */
    @GET("categories")
    Single<ZenneTixEntity> getZenneTix(@Query("catalogId") @NonNull String catalogId,
                                             @Query("catalogVersionId") @NonNull String catalogVersionId,
                                             @Query("categoryId") @NonNull String categoryId,
                                             @Query("isAnonymous") boolean isAnonymous);
}
