package app.repository;

import app.delivery.DeliveryAndReturnsModel;

/**
 * Loads delivery-and-returns content and clears stored review summaries.
 */
public interface ReviewRepository {

  io.reactivex.t_2<DeliveryAndReturnsModel> getDeliveryAndReturns();

  io.reactivex.b clearReviewSummaries();
}
