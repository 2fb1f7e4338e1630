/*
 * Synchronises the cart, signalling only completion or failure.
 */
package app.repository;

public interface SyncRepository {

  io.reactivex.Completable syncCart();
}
