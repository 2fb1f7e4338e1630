package de.lorbevik.business.android.aldi_at_ahead.data.datasource;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.StoreEntity;

import java.util.List;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The store locator's store search: the stores within a radius around a position.
 */
public interface StoreListDataSource {

    /**
     * The stores within radius metres of lat/lon, nearest first. productId may be empty (or null,
     * then it is left out); the answer carries no stock either way.
     */
    @GET("stores")
    @NonNull
    Single<List<StoreEntity>> retrieveStoreList(@Query("lat") double latitude,
                                                @Query("lon") double longitude,
                                                @Query("radius") @NonNull String radius,
                                                @Query("productId") @Nullable String productId);
}
