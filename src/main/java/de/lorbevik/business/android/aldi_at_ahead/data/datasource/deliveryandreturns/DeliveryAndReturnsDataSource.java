package de.lorbevik.business.android.aldi_at_ahead.data.datasource.deliveryandreturns;

import androidx.annotation.Nullable;

import delivery.DeliveryAndReturnsResponse;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Source of the delivery and returns information: the backend, or a local copy (file, cache,
 * assets) that can also store it.
 */
public interface DeliveryAndReturnsDataSource {

    @GET("deliveryandreturns")
    Single<DeliveryAndReturnsResponse> getDeliveryAndReturns(@Nullable @Query("userId") String userId);

    /** Stores the response; sources that cannot store (the backend) ignore it. */
    default void save(DeliveryAndReturnsResponse response) {
    }
}
