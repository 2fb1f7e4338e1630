/*
 * Store lookups as RxJava Singles. It gives one store by id, the store list either unfiltered or
 * for a list parameter, and stock for one product. Stock comes either for a single store or for a
 * list of stores chosen by a stock-check parameter.
 */
package app.repository;

import store.StoreModel;

import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.RetrieveStockCheckStoreListParameter;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.RetrieveStoreListParameter;

import java.util.List;
import io.reactivex.Single;

public interface StoreLocator {

  Single<StoreModel> getStoreDetails(String storeId);

  /** All stores, unfiltered (StoreFilterUseCase filters them by tag). */
  Single<List<StoreModel>> getStores();

  Single<List<StoreModel>> getStores(RetrieveStoreListParameter parameter);

  Single<StoreModel> getStoreStockDetails(String storeId, String productId);

  Single<List<StoreModel>> getStoreStockList(RetrieveStockCheckStoreListParameter retrieveStockCheckStoreListParameter);
}
