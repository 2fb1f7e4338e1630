/*
 * Contract for cart storage as RxJava streams: loading yields the items, while clear, save and
 * remove only signal completion or error. Items are keyed by an id together with a delivery
 * option.
 */
package app.cart.repository;

import app.items.StoreItem;

import de.lorbevik.business.android.aldi_at_ahead.domain.utils.DeliveryOption;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface CartRepository {

    Completable clear();

    Single<List<StoreItem>> loadItems(boolean isDelivery);

    Completable saveItem(String id, DeliveryOption deliveryOption, String quantity);

    Completable removeItem(String id, DeliveryOption deliveryOption);
}
