package de.lorbevik.business.android.aldi_at_ahead.data.datasource;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.StoreEntity;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.RetrieveStockCheckStoreListParameter;

import java.util.List;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * The stock check: the stores around a position, each with a product's stock there.
 */
public interface StoreListStockCheckDataSource {

    /**
     * The stores within the body's radius (metres) of its latitude/longitude, nearest first, each
     * with the stock of the body's productId.
     */
    @Headers("Content-Type: application/json")
    @POST("stores/stock")
    @NonNull
    Single<List<StoreEntity>> retrieveStoreStockList(@Body @NonNull RetrieveStockCheckStoreListParameter parameter);
}
