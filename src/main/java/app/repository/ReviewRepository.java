package app.repository;

import deliverymodel.DeliveryAndReturnsModel;
import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Updates the stored delivery-and-returns content from the backend and reads the stored copy.
 */
public interface ReviewRepository {

  Completable updateDeliveryAndReturns();

  Single<DeliveryAndReturnsModel> getDeliveryAndReturnsStream();
}
