package app.repository;

import app.delivery.DeliveryAndReturnsModel;
import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Loads delivery-and-returns content and clears stored review summaries.
 */
public interface ReviewRepository {

  Single<DeliveryAndReturnsModel> getDeliveryAndReturns();

  Completable clearReviewSummaries();
}
