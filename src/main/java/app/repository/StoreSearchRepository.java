/*
 * Fetches the server's go-live timestamp as one emitted value.
 */
package app.repository;

import golive.GoLiveTimestamp;
import io.reactivex.Single;

public interface StoreSearchRepository {

  Single<GoLiveTimestamp> getServerTime();
}
