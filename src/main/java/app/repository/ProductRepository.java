package app.repository;

import zennetix.ZenneTixConfigurationModel;

/**
 * Loads the special-buys configuration; callers pass whether the basket is active.
 */
public interface ProductRepository {

  io.reactivex.t_2<ZenneTixConfigurationModel> getZenneTixConfiguration(boolean isBasketActive);
}
