package de.lorbevik.business.android.aldi_at_ahead.data.datasource;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.StoreEntity;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.RetrieveStockCheckStoreDetailsParameter;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * One store: its details, and a product's stock in it.
 */
public interface StoreDetailsDataSource {

    /** The store with this id, with its opening hours and services. */
    @GET("stores/{storeId}")
    @NonNull
    Single<StoreEntity> retrieveStoreDetails(@Path("storeId") @NonNull String storeId);

    /**
     * The store of the body's storesList, with the stock of the body's productId there (the
     * store's "stock" object).
     */
    @Headers("Content-Type: application/json")
    @POST("stores/stock/details")
    @NonNull
    Single<StoreEntity> retrieveStoreStockDetails(@Body @NonNull RetrieveStockCheckStoreDetailsParameter parameter);
}
