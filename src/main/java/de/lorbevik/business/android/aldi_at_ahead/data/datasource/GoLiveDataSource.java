/*
 * Reads the server's timestamp through a single GET request.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource;

import io.reactivex.Single;

import golive.GoLiveTimestamp;

import retrofit2.http.GET;

public interface GoLiveDataSource {

    @GET("servertime")
    Single<GoLiveTimestamp> getServerTimeStamp();
}
