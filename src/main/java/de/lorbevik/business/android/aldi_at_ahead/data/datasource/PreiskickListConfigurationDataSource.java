/*
 * Fetches the Preiskick list for one category of a catalog version.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource;

import androidx.annotation.NonNull;

import io.reactivex.Single;

import preiskick.PreiskickListEntity;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Interface for retrieving preiskick list configuration.
 *
 */

public interface PreiskickListConfigurationDataSource {

    /**
     * The path starts at the host root. Here isAnonymous is an int sent as its decimal value, so 1
     * gives isAnonymous=1, unlike the boolean flags rendered as true or false in other calls.
     */
    @GET("/mabe/api/v2/categories")
    Single<PreiskickListEntity> getPreiskickList(@Query("catalogId") @NonNull String catalogId,
                                                 @Query("catalogVersionId") @NonNull String catalogVersionId,
                                                 @Query("categoryId") @NonNull String categoryId,
                                                 @Query("isAnonymous") int isAnonymous);
}
