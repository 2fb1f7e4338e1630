package app.repository;

import greeting.Basket;

/**
 * Yields a Basket, the same type HomeMapper builds from the home response.
 */
public interface ProfileRepository {
    io.reactivex.t_2<Basket> getBasket();
}
