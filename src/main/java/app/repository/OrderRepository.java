package app.repository;

import app.domain.CatalogProductModel;
import app.model.CarouselTileModel;

/**
 * getOrders takes a token and an email; getCarousel takes five identifying strings.
 */
public interface OrderRepository {

  io.reactivex.t_2<CatalogProductModel> getOrders(String token, String email);

  io.reactivex.t_2<CarouselTileModel> getCarousel(String sessionId, String pageId, String pageName, String storeId, String serviceId);
}
