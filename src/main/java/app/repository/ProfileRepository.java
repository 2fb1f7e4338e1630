/*
 * Provides the Basket, the type HomeMapper builds, as a single-value stream.
 */
package app.repository;

import greeting.Basket;
import io.reactivex.Single;

public interface ProfileRepository {
    Single<Basket> getBasket();
}
