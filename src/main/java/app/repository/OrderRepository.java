/*
 * Loads orders for a token and email as a CatalogProductModel, and a carousel for a given session,
 * page, store and service.
 */
package app.repository;

import model.CatalogProductModel;
import app.model.CarouselTileModel;
import io.reactivex.Single;

public interface OrderRepository {

  Single<CatalogProductModel> getOrders(String token, String email);

  Single<CarouselTileModel> getCarousel(String sessionId, String pageId, String pageName, String storeId, String serviceId);
}
