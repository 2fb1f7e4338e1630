package app.repository;

import app.store.StoreModel;

import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.RetrieveStockCheckStoreListParameter;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.RetrieveStoreListParameter;

import java.util.List;

/**
 * Store lookups by id, by search parameters, and by product stock.
 */
public interface StoreLocator {

  io.reactivex.t_2<StoreModel> getStoreDetails(String storeId);

  io.reactivex.t_2<List<StoreModel>> getBackupStores();

  io.reactivex.t_2<List<StoreModel>> getStores(RetrieveStoreListParameter parameter);

  /**
   * Needs both a store id and a product id for one stock lookup.
   */
  io.reactivex.t_2<StoreModel> getStoreStockDetails(String storeId, String productId);

  io.reactivex.t_2<List<StoreModel>> getStockCheckStores(RetrieveStockCheckStoreListParameter retrieveStockCheckStoreListParameter);
}
