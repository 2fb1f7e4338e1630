/*
 * Loads the ZenneTix configuration, depending on whether the basket is active.
 */
package app.repository;

import zennetix.ZenneTixConfigurationModel;
import io.reactivex.Single;

public interface ProductRepository {

  Single<ZenneTixConfigurationModel> getZenneTixConfiguration(boolean isBasketActive);
}
