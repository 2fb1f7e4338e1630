package app.repository;

import app.golive.GoLiveTimestamp;

/**
 * Reads the go-live timestamp and takes no arguments.
 */
public interface StoreSearchRepository {

  io.reactivex.t_2<GoLiveTimestamp> getGoLiveTimestamp();
}
