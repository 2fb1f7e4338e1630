/*
 * Fetches the remote health status and caches its flag locally on success; isHybrisHealthy answers
 * from that cache without a network call.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.hybrishealth.HybrisHealthyCheckDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.HealthResponse;

import app.repository.ConfigRepository;

import io.reactivex.Single;

import javax.inject.Inject;

import healthcheck.LocalHybrisHealthyCheckDataSource;

public class HybrisHealthRepositoryImpl implements ConfigRepository {

    @NonNull
    private final HybrisHealthyCheckDataSource dataSource;

    @NonNull
    private final LocalHybrisHealthyCheckDataSource healthCache;

    @Inject
    public HybrisHealthRepositoryImpl(@NonNull HybrisHealthyCheckDataSource dataSource, @NonNull LocalHybrisHealthyCheckDataSource localCache) {
        this.dataSource = dataSource;
        this.healthCache = localCache;
    }


    @Override
    public Single<HealthResponse> getHybrisHealthy() {
        return dataSource.getHybrisHealthy()
                .doOnSuccess(this::cacheHealth)
                .onErrorResumeNext(Single::error);
    }

    private void cacheHealth(HealthResponse healthResponse) throws Exception {
        this.healthCache.setHybrisHealthy(healthResponse.getHybrisIsHealthy());
    }

    @Override
    public Single<Boolean> isHybrisHealthy() {
        // The cached value is read when this method is called, not at subscription.
        return Single.just(healthCache.getHybrisHealthy());
    }
}
