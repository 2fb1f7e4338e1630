package repository;

import io.reactivex.Completable;

/**
 * Keeps one string value of the app on the device.
 */
public interface StringRepository {

    Completable save(String value);
}
