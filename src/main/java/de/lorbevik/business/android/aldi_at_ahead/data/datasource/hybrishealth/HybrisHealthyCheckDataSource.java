package de.lorbevik.business.android.aldi_at_ahead.data.datasource.hybrishealth;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.HealthResponse;

import io.reactivex.Single;
import retrofit2.http.GET;

/**
 * Remote health check of the shop backend.
 */
public interface HybrisHealthyCheckDataSource {

    @GET("health")
    Single<HealthResponse> getHybrisHealthy();
}
