/*
 * Serves the server time by passing the request straight to the injected go-live data source, with
 * no caching or mapping.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.GoLiveDataSource;

import app.repository.StoreSearchRepository;

import io.reactivex.Single;

import javax.inject.Inject;

import golive.GoLiveTimestamp;

public class GoLiveRepositoryImpl implements StoreSearchRepository {

    @NonNull
    private GoLiveDataSource dataSource;

    @Inject
    public GoLiveRepositoryImpl(GoLiveDataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public Single<GoLiveTimestamp> getServerTime() {
        // Each call returns whatever Single the data source builds; subscribing is left to the
        // caller.
        return dataSource.getServerTimeStamp();
    }
}
